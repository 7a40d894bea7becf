/*
 * Declares an empty service contract that only extends ARouter's IProvider.
 */
package com.fenrivel.android.avatalk.base.service.weco

import com.alibaba.android.arouter.facade.template.IProvider

interface IWecoExportService:IProvider {

}
