package com.bratedex.mobil.SyncUtils.HelperUtils;

public class ParserObject {

    /**
     * A queued image: its stored file name (filUpload) and its path on the device.
     */
    public static class ImageSync {
        public String imageName;
        public String imagePath;

        public ImageSync(String imageName, String imagePath) {
            this.imageName = imageName;
            this.imagePath = imagePath;
        }
    }
}
