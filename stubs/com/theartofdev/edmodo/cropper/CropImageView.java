// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper, not served
// here): only the crop shape the caller asks for.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /** The frame drawn over the image while cropping; the cropped image is always a rectangle. */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
