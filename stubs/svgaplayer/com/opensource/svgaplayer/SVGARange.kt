// Replaces SVGAPlayer-Android's com.opensource.svgaplayer.utils.SVGARange-style range (library not
// served): the frames [location, location + length) that SVGAImageView.startAnimation plays.
package com.opensource.svgaplayer

data class SVGARange(val location: Int, val length: Int)
