/*
 * Static helpers that open a page from a plugin activity. openCityUrl appends an encoded city
 * parameter and passes the result to openBrowser, which launches C2BBrowserActivity with the url
 * and a start time as extras. openBrowserFromPlugin instead hands the string as a URI to
 * JumpActivity through openJumpActivity. In both launchers the boolean picks
 * startActivityForResult with request code -1 over startActivity.
 */
package com.torvidor.activity.lifeservice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.activity.JumpActivity;
import com.tencent.mobileqq.pluginsdk.BasePluginActivity;

import cooperation.c2b.C2BBrowserActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LifeServiceUtil
{
	public static void openCityUrl(BasePluginActivity paramBasePluginActivity, String url, String city)
	{
		PreciseLogCat_raven.getInstance().trace("TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f0qpPZuNQLerTLUNlBul4XXMiS1TlTbBYjb8IXyBrFT15dkNPsEPqM1iXfM0cMKrcGx5ChpPZkfezRlxA7n5wGw==");
		// The url must already carry a query string, since '&' is always appended: "page?id=1"
		// with city "New York" becomes "page?id=1&city=New+York".
		LifeServiceUtil.openBrowser(paramBasePluginActivity, url + "&" + "city" + "=" + encodeUrl(city), false);
	}

	public static void openBrowser(BasePluginActivity paramBasePluginActivity, String paramString, boolean paramBoolean)
	{
		PreciseLogCat_raven.getInstance().trace("TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f0qpPZuNQLerTLUNlBul4XXMiS1TlTbBYjb8IXyBrFT15dkNPsEPqM1iXfM0cMKrcDiF9425iEvq3uJSfpr1mvQ==");
		Intent intent = new Intent(paramBasePluginActivity.getOutActivity(), C2BBrowserActivity.class);
		intent.putExtra("url", paramString);
		intent.putExtra("startOpenPageTime", System.currentTimeMillis());
		if (paramBoolean)
		{
			// A negative request code delivers no result back, so this behaves much like the plain
			// startActivity below.
			paramBasePluginActivity.getOutActivity().startActivityForResult(intent, -1);
			return;
		}
		paramBasePluginActivity.getOutActivity().startActivity(intent);
	}

	public static void openBrowserFromPlugin(BasePluginActivity paramBasePluginActivity, String paramString, boolean paramBoolean)
	{
		PreciseLogCat_raven.getInstance().trace("TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f0qpPZuNQLerTLUNlBul4XTY5Xas5UoNbNyZIp7V6+tDuppkuFWMW98FRP0VZMP/H1amtJN9AeRPvWzQRnqFcvsh2ytg3B+M7");
		LifeServiceUtil.openJumpActivity((Activity)paramBasePluginActivity.getOutActivity(), paramString, paramBoolean);
	}

	public static void openJumpActivity(Activity paramActivity, String paramString, boolean paramBoolean)
	{
		PreciseLogCat_raven.getInstance().trace("TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4fHJyXwfuii9N8O4bqu6KWWbky/m0HJNoBfyIDo6Jxdv5aQt0sjK82dSLB4vTDNyBOnivA/P4xVL0=");
		Intent localIntent = new Intent(paramActivity, JumpActivity.class);
		// Uri.parse does not validate the string, so any text is passed through as the intent's
		// data.
		localIntent.setData(Uri.parse(paramString));
		if (paramBoolean)
		{
			paramActivity.startActivityForResult(localIntent, -1);
			return;
		}
		paramActivity.startActivity(localIntent);
	}

	public static String encodeUrl(String paramString)
	{
		PreciseLogCat_raven.getInstance().trace("TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f2fZ2y9e90f5PluI4i1meLyAC+ozgzFfWLsIarWCOlUc=");
		// UTF-8 is always supported, so the empty-string fallback is not reached in practice; a
		// null input makes URLEncoder.encode throw NullPointerException instead.
		String str = "";
		try
		{
			str = URLEncoder.encode(paramString, "UTF-8");
			return str;
		}
		catch (UnsupportedEncodingException localUnsupportedEncodingException)
		{
			localUnsupportedEncodingException.printStackTrace();
		}
		return str;
	}
}
