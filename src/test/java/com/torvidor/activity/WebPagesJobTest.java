package com.torvidor.activity;

import static com.torvidor.activity.LifeServiceJobTest.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.torvidor.HostTestBase;
import com.torvidor.R;
import com.tencent.mobileqq.activity.QQBrowserActivity;

import cooperation.c2b.C2BBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A business's website, its correction and merchant-support pages, and the home's feedback page open in the host's browsers. */
public class WebPagesJobTest extends HostTestBase {

    @Test
    public void detailAndHomeOpenTheirWebPages() {
        String backend = System.getProperty("host.backend");
        QQYPHomePageActivity home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        Intent business = started(home, "京味披萨(王府井店)", QQYPBusinessDetailInfoActivity.class);
        QQYPBusinessDetailInfoActivity.lastClickTime = 0; // as if the last launch were long ago (it drops one within a second)
        Activity detail = Robolectric.buildActivity(QQYPBusinessDetailInfoActivity.class, business).setup().get();
        // the site comes with the business's details from the back end; the row shows it without "http://"
        String site = backend + "/web/site/b2101?from=yp";
        assertEquals(site, started(detail, site.substring("http://".length()), C2BBrowserActivity.class).getStringExtra("url"));
        assertEquals("http://m.dianhua.cn/correction/index.php?sid=b2101&apikey=YOUR_API_KEY",
                started(detail, "纠错", C2BBrowserActivity.class).getStringExtra("url"));
        assertEquals("https://mp.dianhua.cn/bizctr/mobile.php/Index/index?apikey=YOUR_API_KEY",
                started(detail, "商家服务", QQBrowserActivity.class).getStringExtra("url"));

        // the home's last row, once scrolled to
        ListView list = home.findViewById(R.id.huangyehomelist);
        list.setSelection(list.getCount() - 1);
        assertEquals(backend + "/web/feedback?from=yp", started(home, "意见反馈", C2BBrowserActivity.class).getStringExtra("url"));
    }
}
