/*
 * Supplies placeholder medal image paths by cycling through a fixed list on each call, through one
 * lazily created shared instance.
 */
package com.fenrivel.android.avatalk.mvvm.medal.mock

class MedalImageMock private constructor(){

    //勋章图片path
    val imageUrls = ArrayList<String>()

    var index = 0

    init {
        imageUrls.add("weco/feed/1049671267/8ee545446540b790cc4cc6e9d68bf930.jpeg")
        imageUrls.add("weco/feed/1066926774/2d981c56625a4f3302b530fe570bcb39.jpeg")
        imageUrls.add("weco/feed/1066926774/9bddde7aa77a4fbfcb2bed9403d68dcb.jpeg")
        imageUrls.add("weco/feed/1066926774/c980d9fb7c3942e30cf6482d5f43ebd3.jpeg")
        imageUrls.add("weco/feed/1066926774/f07f672db1c8b511805831092ae3e3d9.jpeg")
        imageUrls.add("weco/feed/1040581258/f7f631724a74a7174f291caa1835f2de.jpeg")
        imageUrls.add("weco/feed/1069351796/be03924a1699addf88424ea45873cf12.jpeg")
        imageUrls.add("weco/feed/1049671267/013c1f2fc587c16b7155c13071211d90.jpeg")
    }

    fun getImageUrl(): String {
        // The index advances before the read, so the first call returns the second path. With
        // eight entries, calls one to seven return indexes 1 to 7, and the eighth call wraps to
        // index 0.
        index = (index+1) % (imageUrls.size)
        return imageUrls[index]
    }
    companion object{
        val instance: MedalImageMock by lazy {
            MedalImageMock()
        }
    }
}
