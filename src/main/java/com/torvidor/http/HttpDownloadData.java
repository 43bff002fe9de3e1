package com.torvidor.http;

import com.tencent.qphone.base.util.QLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads the files of a task list one after the other with plain HTTP GETs. download blocks,
 * so it is called on a worker thread; each task gets its bytes in data and success set.
 */
public class HttpDownloadData {

	/**
	 * Told when a task's bytes have arrived.
	 */
	public interface HttpListener {
		void onDownloaded(HttpTask task, byte[] data);
	}

	public void download(List<HttpTask> tasks) {
		for (HttpTask task : tasks) {
			download(task);
		}
	}

	private void download(HttpTask task) {
		task.startTime = System.currentTimeMillis();
		task.success = false;
		task.url = task.baseUrl + "/" + task.subDir + "/" + task.version + "/" + task.fileName;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(task.url).openConnection();
			int timeout = task.timeout > 0 ? task.timeout : 30000;
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			task.errorCode = connection.getResponseCode();
			if (task.errorCode != HttpURLConnection.HTTP_OK) {
				QLog.d("HttpDownloadData", 1, "download " + task.url + " failed, code=" + task.errorCode);
				return;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			task.data = out.toByteArray();
			task.downloadedBytes = task.data.length;
			task.success = true;
			if (task.listener != null) {
				task.listener.onDownloaded(task, task.data);
			}
		} catch (IOException e) {
			task.errorMessage = e.toString();
			QLog.d("HttpDownloadData", 1, "download " + task.url + " failed, " + e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
