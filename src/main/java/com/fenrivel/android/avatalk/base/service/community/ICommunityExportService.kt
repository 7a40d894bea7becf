/*
 * Marker interface so the community module can be looked up as an ARouter provider.
 */
package com.fenrivel.android.avatalk.base.service.community

import com.alibaba.android.arouter.facade.template.IProvider

interface ICommunityExportService: IProvider
