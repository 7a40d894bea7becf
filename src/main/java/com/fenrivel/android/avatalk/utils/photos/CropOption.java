/*
 * Mutable crop settings whose defaults are a 1:1 aspect and zero output size.
 */
package com.fenrivel.android.avatalk.utils.photos;

public class CropOption {

    public int outputX = 0;
    public int outputY = 0;
    public int aspectX = 1;
    public int aspectY = 1;
}
