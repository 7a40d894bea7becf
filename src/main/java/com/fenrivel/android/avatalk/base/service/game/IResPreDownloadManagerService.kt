package com.fenrivel.android.avatalk.base.service.game

import com.fenrivel.android.model_library.model.config.AppConfigs

/**
 * getLocalConfigJson is nullable, so callers must handle a missing local config. checkSvgaFile
 * returns nothing, whereas checkSvgaFileExist reports a Boolean.
 */
interface IResPreDownloadManagerService {
    /**
     * 保存资源配置文件以及开始下载
     *
     * @param appConfig APP 配置文件
     */
    fun saveConfigAndDownload(appConfig: AppConfigs)

    /**
     * 创建下载任务
     *
     * @param configJson 配置文件
     */
    fun createDownloadWork(configJson: AppConfigs)

    /**
     * SVGA 文件检查完整性
     */
    fun checkSvgaFile(svgaId: String)

    /**
     * 检查 SVGA 文件是否存在
     */
    fun checkSvgaFileExist(svgaId: String): Boolean

    /**
     * 保存配置文件
     */
    fun saveConfigJson(
        svgaConfig: AppConfigs,
        path: String,
    )

    /**
     * 获取 APP 配置
     */
    fun getLocalConfigJson(path: String): AppConfigs?
}
