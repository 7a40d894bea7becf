/*
 * Pairs each player info or error constant with its numeric code and English description, and
 * serves as the table that ErrorCode.findErrorDescOnIJK scans by code. Codes must stay unique
 * across all entries, info and error alike, because that lookup does not stop at the first match
 * and keeps the last entry whose code matches.
 */
package com.cyrodor.sdk_video_player

/**
 *@Description:IJK返回码类型
 */
enum class IJKErrorCodeType(val code:Int, val desc:String) {

    /**
     * Info codes are positive: small values for playback events, the 700 to 902 range for
     * buffering, interleaving and subtitle states, and 10001 upward for decoding, input opening
     * and seek milestones.
     */
    MEDIA_INFO_UNKNOWN(1,"Media info unknown"),
    MEDIA_INFO_STARTED_AS_NEXT(2,"Media info started as next"),
    MEDIA_INFO_VIDEO_RENDERING_START(3,"Media info video rendering start"),
    MEDIA_INFO_VIDEO_TRACK_LAGGING(700,"Media info video track lagging"),
    MEDIA_INFO_BUFFERING_START(701,"Media info buffering start"),
    MEDIA_INFO_BUFFERING_END(702,"Media info buffering end"),
    MEDIA_INFO_NETWORK_BANDWIDTH(703,"Media info network bandwidth"),
    MEDIA_INFO_BAD_INTERLEAVING(800,"Media info bad interleaving"),
    MEDIA_INFO_NOT_SEEKABLE(801,"Media info not seekable"),
    MEDIA_INFO_METADATA_UPDATE(802,"Media info metadata update"),
    MEDIA_INFO_TIMED_TEXT_ERROR(900,"Media info timed text error"),
    MEDIA_INFO_UNSUPPORTED_SUBTITLE(901,"Media info unsupported subtitle"),
    MEDIA_INFO_SUBTITLE_TIMED_OUT(902,"Media info subtitle timeout"),
    MEDIA_INFO_VIDEO_ROTATION_CHANGED(10001,"Media info video rotation changed"),
    MEDIA_INFO_AUDIO_RENDERING_START(10002,"Media info audio rendering start"),
    MEDIA_INFO_AUDIO_DECODED_START(10003,"Media info audio recoded start"),
    MEDIA_INFO_VIDEO_DECODED_START(10004,"Media info video decoded start"),
    MEDIA_INFO_OPEN_INPUT(10005,"Media info open input"),
    MEDIA_INFO_FIND_STREAM_INFO(10006,"Media info find stream info"),
    MEDIA_INFO_COMPONENT_OPEN(10007,"Media info component open"),
    MEDIA_INFO_VIDEO_SEEK_RENDERING_START(10008,"Media info seek rendering start"),
    MEDIA_INFO_AUDIO_SEEK_RENDERING_START(10009,"Media info audio seek rendering start"),
    MEDIA_INFO_MEDIA_ACCURATE_SEEK_COMPLETE(10100,"Media info media accurate seek complete"),

    //ERROR while playing
    MEDIA_ERROR_SERVER_DIED(100,"Media error server died"),
    MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK(200,"Media error not valid for progressive playback"),
    /**
     * Error codes mix positive values (100, 200) with negative ones, so looking up -1004 returns
     * "Media error io" while an unlisted code such as -1 falls back to "Unknown info".
     */
    MEDIA_ERROR_IO(-1004,"Media error io"),
    MEDIA_ERROR_MALFORMED(-1007,"Media error malformed"),
    MEDIA_ERROR_UNSUPPORTED(-1010,"Media error unsupported"),
    MEDIA_ERROR_TIMED_OUT(-110,"Media error timeout")

}
