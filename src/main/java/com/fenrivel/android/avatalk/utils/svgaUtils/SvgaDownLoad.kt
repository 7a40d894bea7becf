/*
 * Subclasses SVGAParser's file downloader without overrides, inheriting its download behaviour.
 */
package com.fenrivel.android.avatalk.utils.svgaUtils

import com.opensource.svgaplayer.SVGAParser

class SvgaDownLoad : SVGAParser.FileDownloader() {
}
