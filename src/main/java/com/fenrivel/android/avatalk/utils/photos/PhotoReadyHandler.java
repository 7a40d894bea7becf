package com.fenrivel.android.avatalk.utils.photos;

public interface PhotoReadyHandler {

    /**
     * These are the values passed as "from" to onPhotoReady; they start at 1.
     */
    int FROM_CAMERA = 1;
    int FROM_ALBUM = 2;
    int FROM_CROP = 3;

    /**
     * 图片准备完毕时候回调此方法
     *
     * @param from  表示图片的来源，1:相机、2:相册、3:裁剪之后的图片，具体参考本接口里面的常量
     * @param photo 照片的绝对地址
     */
    void onPhotoReady(int from, String photo);

}
