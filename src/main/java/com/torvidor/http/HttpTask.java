package com.torvidor.http;

/**
 * Plain mutable record for one HTTP request. Fields are public and nothing here checks them.
 */
public class HttpTask {

	//公共字段
	public long startTime;
	
	public String url;

	public int state;
	
	public boolean cancelled;
	
	public int errorCode;
	
	public String errorMessage;
	
	public long downloadedBytes;
	
	public byte xor;

    public String md5;
	
	public HttpDownloadData.HttpListener listener;
	
	public int retryCount = 0;
	
	public String referer;
	public String cookie;
	public String userAgent;
	
	public int timeout;
	
	public String filePath;
	
	public byte[] data;	

	// the file is fetched from <baseUrl>/<subDir>/<version>/<fileName>
	public String baseUrl;
	public String subDir;
	public String version;
	public String fileName;
	public String key;

	// set by the download; content holds the decoded text
	public boolean success;
	public String content;
}
