// Replaces YYEVA-Android's com.yy.yyeva.EvaAnimConfig (library not served): what the player read
// about the video it is about to play.
package com.yy.yyeva

class EvaAnimConfig(
    var width: Int = 0,
    var height: Int = 0,
    var fps: Int = 0,
    var totalFrames: Int = 0,
    var videoMode: Int = 0
)
