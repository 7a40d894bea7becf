/*
 * Holds shared integer codes for remote video state, local video stream state, screen sharing
 * start and end, plus one request code, all on the companion object.
 */
package com.fenrivel.android.avatalk.agora

class AgoraConstants {

    /**
     * Values repeat across groups (1 is starting, capturing and start sharing), so compare a code
     * only within its own group; these are plain vals, not const.
     */
    companion object{

        /**
         * 停止状态
         */
        val REMOTE_VIDEO_STATE_STOPED= 0

        /**
         * 开始接收
         */
        val REMOTE_VIDEO_STATE_STARTING= 1

        /**
         * 对方继续发送视频流
         */
        val REMOTE_VIDEO_STATE_PLAYING= 2

        /**
         * 对方关闭视频
         */
        val REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED= 5

        /**
         * 开始捕获视频
         */
        val LOCAL_VIDEO_STREAM_STATE_CAPTURING= 1

        /**
         * 开始发送视频
         */
        val LOCAL_VIDEO_STREAM_STATE_ENCODING= 2

        /**
         * 视频捕获失败
         */
        val LOCAL_VIDEO_STREAM_STATE_FAILED= 3

        /**
         * startScreenSharing
         */
        val START_SCREEN_SHARING= 1

        /**
         * stopScreenSharing
         */
        val ENDED_SCREEN_SHARING= 2

        val PROJECTION_REQ_CODE=10001
    }
}
