/*
 * Per-eye encoder output: the image statistics object plus byte arrays for the localized image and
 * the iris template. The setters store the given arrays by reference and the getters return them
 * the same way, so callers share the arrays.
 */
package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.IrisImageInfo;

class RALNOBEXEncoderImageInfo {
    private IrisImageInfo imageStats;
    private byte[] localizedImage;
    private byte[] irisTemplate;

    public RALNOBEXEncoderImageInfo() {
    }

    public IrisImageInfo getImageStats() {
        return imageStats;
    }

    public void setImageStats(IrisImageInfo imageStats) {
        this.imageStats = imageStats;
    }

    public byte[] getLocalizedImage() {
        return localizedImage;
    }

    public void setLocalizedImage(byte[] localizedImage) {
        this.localizedImage = localizedImage;
    }

    public byte[] getIrisTemplate() {
        return irisTemplate;
    }

    public void setIrisTemplate(byte[] irisTemplate) {
        this.irisTemplate = irisTemplate;
    }
}
