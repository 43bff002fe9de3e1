// Stand-in for the host app's InitUrlDrawable: the start-up step that makes URLDrawable's URL protocols known. Each
// protocol's path is an http(s) address or a file path, then "|"-separated options (rounding, sizes) that are not used.
package com.tencent.mobileqq.startup.step;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class InitUrlDrawable {

    public boolean doStep() {
        try {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("huangyeroundimage") || protocol.equals("datalineimage") || protocol.equals("videothumb") ? new ImageUrlHandler() : null);
        } catch (Error e) {
            // the process already has them: a second start of the plug-in in it
        }
        return true;
    }

    // opens the address before the first "|"
    private static class ImageUrlHandler extends URLStreamHandler {

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String address = url.getFile().split("\\|")[0];
            return (address.contains("://") ? new URL(address) : new File(address).toURI().toURL()).openConnection();
        }
    }
}
