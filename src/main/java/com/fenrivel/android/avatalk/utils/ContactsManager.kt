package com.fenrivel.android.avatalk.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.db.data.ContactsData
import com.fenrivel.android.avatalk.db.data.ContactsOnlineData
import com.fenrivel.android.avatalk.db.data.ContactsPhoneData
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.http.ResponseListener
import com.fenrivel.android.avatalk.model.contact.ContactsListReq
import com.fenrivel.android.avatalk.model.contact.ContactsModel
import com.fenrivel.android.avatalk.model.contact.ContactsModelReq
import com.fenrivel.android.avatalk.model.contact.LocalContactsModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsList
import com.fenrivel.android.avatalk.user.UserInfoManager
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds process-wide sync state. Both "running" flags are cleared only by the code paths shown
 * here, so a second sync that starts while one is in progress returns at once.
 */
object ContactsManager {
    const val TAG = "ContactsManager"
    private const val KEY_CONTACTS_USER_ID = "contacts_user_id"

    // 上报类型: 1：添加；3：删除
    private const val ADD = 1
    private const val DEL = 3
    private const val PAGE_SIZE = 1000

    const val KEY_CONTACT_LIST_VERSION = "contact_list_version"

    private var isRunning = false
    private var syncOnlineRunning = false

    /**
     * Together with finishSize and threadwait, this lets getAllContacts wait until all five
     * field-loading tasks have called notifyRun.
     */
    private var maxSize = AtomicInteger(0)
    private var finishSize = AtomicInteger(0)
    private var threadwait = "wait"
    /**
     * A shared pool of twice the processor count, reused by every getAllContacts call; each call
     * submits five tasks to it.
     */
    private val threadPool =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);

    private var userPhone = ""

    /**
     * 获取所有通讯录便于id分类
     */
    private fun getPhoneList(context: Context): Map<String, MutableSet<String>>? {
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
            ),
            null, null, null
        ) ?: return null

        // A null result means "no data" to the caller, which then leaves phone_numbers empty on
        // every contact.
        if (!cursor.moveToFirst()) {
            return null
        }

        val phoneList = mutableMapOf<String, MutableSet<String>>()
        do {
            val id =
                getColumnIndexOfString(cursor, ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                    ?: continue
            val phone =
                getColumnIndexOfString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER)
                    ?: continue
            phoneList.getOrPut(id) { mutableSetOf() }.add(phone)
        } while (cursor.moveToNext())
        cursor.close()
        return phoneList
    }

    /**
     * 获取所有通讯录便于id分类
     */
    private fun getEmail(context: Context): Map<String, String>? {
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email.DATA
            ),
            null, null, null
        ) ?: return null

        val emailList = mutableMapOf<String, String>()
        if (!cursor.moveToFirst()) {
            return null
        }
        try {
            do {
                val id = getColumnIndexOfString(
                    cursor,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID
                ) ?: continue
                val email =
                    getColumnIndexOfString(cursor, ContactsContract.CommonDataKinds.Email.DATA)
                        ?: ""
                emailList[id] = email
            } while (cursor.moveToNext())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        return emailList
    }

    /**
     * 获取所有通讯录便于id分类
     */
    private fun getAddress(context: Context): Map<String, String>? {
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID,
                ContactsContract.CommonDataKinds.StructuredPostal.DATA4,
            ),
            null, null, null
        ) ?: return null

        if (!cursor.moveToFirst()) {
            return null
        }

        val addressList = mutableMapOf<String, String>()
        try {
            do {
                val id = getColumnIndexOfString(
                    cursor,
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID
                ) ?: continue
                val address =
                    getColumnIndexOfString(
                        cursor,
                        ContactsContract.CommonDataKinds.StructuredPostal.DATA4
                    )
                        ?: ""
                addressList[id] = address
            } while (cursor.moveToNext())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        return addressList
    }

    /**
     * 获取所有通讯录便于id分类
     */
    private fun getCompany(context: Context): Map<String, String>? {
        val cursor = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.DATA1
            ),
            ContactsContract.Data.MIMETYPE + "=?",
            arrayOf("'" + ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE + "'"),
            null
        ) ?: return null

        if (!cursor.moveToFirst()) {
            return null
        }

        val companyList = mutableMapOf<String, String>()
        try {
            do {
                val id = getColumnIndexOfString(
                    cursor,
                    ContactsContract.Data.CONTACT_ID
                ) ?: continue
                val company =
                    getColumnIndexOfString(cursor, ContactsContract.Data.DATA1)
                        ?: ""
                companyList[id] = company
            } while (cursor.moveToNext())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        return companyList
    }

    /**
     * 获取所有通讯录便于id分类
     */
    private fun getBirthday(context: Context): Map<String, Long>? {
        val cursor = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.MIMETYPE
            ),
            null, null, null
        ) ?: return null

        if (!cursor.moveToFirst()) {
            return null
        }

        // Dates are parsed as local midnight. "1990-05-17" becomes that day's epoch millis, while
        // a yearless value such as "--05-17" fails to parse and is stored as 0.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val birthdayList = mutableMapOf<String, Long>()
        try {
            do {
                val id = getColumnIndexOfString(
                    cursor,
                    ContactsContract.Data.CONTACT_ID
                ) ?: continue
                val birthday =
                    getColumnIndexOfString(cursor, ContactsContract.Data.DATA1)
                val dataType =
                    getColumnIndexOfString(cursor, ContactsContract.Data.MIMETYPE)
                val dataSubType = getColumnIndexOfInt(cursor, ContactsContract.Data.DATA2)
                // This string is the platform's contact event mime type. DATA2 carries the event
                // kind, and only TYPE_BIRTHDAY rows are used.
                if (dataType == "vnd.android.cursor.item/contact_event" && dataSubType != null && dataSubType == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                    // Blank values are skipped, so those contacts keep the 0 default. A value that
                    // is present but unparseable is still stored, as 0.
                    if (birthday?.isNotBlank() == true) {
                        var time = 0L
                        try {
                            time = sdf.parse(birthday)?.time ?: 0L
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        birthdayList[id] = time
                    }
                }
            } while (cursor.moveToNext())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        return birthdayList
    }

    /**
     * 获取通讯录数量
     */
    private fun getContactsCount(context: Context): Int {
        val cursor = context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI, arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
            ),
            "display_name NOT LIKE '%钉钉%'", null, null
        )
        val count = cursor?.count ?: 0
        cursor?.close()
        return count
    }

    /**
     * 获取通讯录
     */
    private fun getAllContacts(context: Context): List<LocalContactsModel> {
        // Without contacts permission the result is empty, and upload then takes its clearRemote
        // branch.
        if (!PermissionHelper.hasContactsContactPermission()) {
            return emptyList()
        }
        val contactsList = mutableListOf<LocalContactsModel>()
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI, arrayOf(
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME
                ),
                "display_name NOT LIKE '%钉钉%'", null, null
            ) ?: return emptyList()

            if (!cursor.moveToFirst()) {
                return emptyList()
            }

            do {
                val id =
                    getColumnIndexOfString(cursor, ContactsContract.Contacts._ID)
                val name =
                    getColumnIndexOfString(cursor, ContactsContract.Contacts.DISPLAY_NAME)
                // Contacts without an id or a display name are never sent.
                if (id.isNullOrBlank() || name.isNullOrBlank()) {
                    continue
                }
                contactsList.add(
                    LocalContactsModel(
                        id, listOf(),
                        name, "", "", "", 0L
                    )
                )
            } while (cursor.moveToNext())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        // Reset before any task is submitted. maxSize must equal the number of execute calls
        // below, so adding or removing a field task means changing this 5.
        finishSize.set(0)
        maxSize.set(5)
        if (contactsList.isNotEmpty()) {
            // Each task writes a different field of the shared models, and each calls notifyRun in
            // finally so the count reaches five even if a query throws.
            threadPool.execute {
                try {
                    val phoneList = getPhoneList(context)
                    if (phoneList != null) {
                        contactsList.forEach {
                            it.phone_numbers = phoneList[it.id]?.toList() ?: listOf()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    notifyRun()
                }
            }
            threadPool.execute {
                try {
                    val emailList = getEmail(context)
                    if (emailList != null) {
                        contactsList.forEach {
                            it.email = emailList[it.id] ?: ""
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    notifyRun()
                }
            }
            threadPool.execute {
                try {
                    val addressList = getAddress(context)
                    if (addressList != null) {
                        contactsList.forEach {
                            it.address = addressList[it.id] ?: ""
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    notifyRun()
                }
            }
            threadPool.execute {
                try {
                    val companyList = getCompany(context)
                    if (companyList != null) {
                        contactsList.forEach {
                            it.company = companyList[it.id] ?: ""
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    notifyRun()
                }
            }
            threadPool.execute {
                try {
                    val birthdayList = getBirthday(context)
                    if (birthdayList != null) {
                        contactsList.forEach {
                            it.birthday = birthdayList[it.id] ?: 0L
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    notifyRun()
                }
            }

            // The count is checked under the same lock that notifyRun uses to notify. If all tasks
            // already finished, the wait is skipped.
            try {
                // 等待以上5个任务全部完成
                synchronized(threadwait) {
                    if (finishSize.get() < maxSize.get()) {
                        (threadwait as java.lang.Object).wait()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the wait is interrupted, the whole read yields no contacts.
                return emptyList()
            }
        }
        LogUtils.i(TAG, "执行完成: finishSize = ${finishSize.get()}, maxSize=${maxSize.get()}")

        // 只保留有手机号且不超过10个的联系人
        return contactsList.filter {
            // A contact with 0 numbers or with 11 or more is dropped.
            it.phone_numbers.isNotEmpty() && it.phone_numbers.size <= 10
        }
    }

    /**
     * Called exactly once per field task. Only the call that brings finishSize up to maxSize wakes
     * the waiting thread.
     */
    private fun notifyRun() {
        finishSize.incrementAndGet()
        if (finishSize.get() == maxSize.get()) {
            synchronized(threadwait) {
                (threadwait as java.lang.Object).notify()
            }
        }
    }

    /**
     * Returns null when the column is not in the cursor's projection. A SQL NULL value also comes
     * back as null from getString.
     */
    private fun getColumnIndexOfString(cursor: Cursor, column: String): String? {
        val index = cursor.getColumnIndex(column)
        return if (index != -1) {
            cursor.getString(index)
        } else null
    }

    private fun getColumnIndexOfInt(cursor: Cursor, column: String): Int? {
        val index = cursor.getColumnIndex(column)
        return if (index != -1) {
            cursor.getInt(index)
        } else null
    }

    /**
     * 上传通讯录数据
     */
    fun uploadContacts(ignoreServerContacts: Boolean = false) {
        if (!PermissionHelper.hasContactsContactPermission()) {
            return
        }
        // 开始通讯录同步任务
        GlobalScope.launch(Dispatchers.IO) {
            upload(ignoreServerContacts)
        }
    }

    /**
     * 获取数据库通讯录
     */
    private fun getServerContacts(): List<LocalContactsModel> {
        val res = mutableListOf<LocalContactsModel>()
        val db = AppDataBase.instance

        val contacts = db.contactsDao().getContacts()
        contacts.forEach { contact ->
            val contactId = contact.id
            val phones = db.contactsPhoneDao().getContactsPhone(contactId)
            val phoneList = mutableListOf<String>()
            phones.forEach { phone ->
                phoneList.add(phone.phone)
            }
            res.add(
                LocalContactsModel(
                    contact.id,
                    phoneList,
                    contact.name,
                    contact.email,
                    contact.address,
                    contact.company,
                    contact.birthday,
                )
            )
        }
        return res
    }

    /**
     * 获取本地所有通讯录
     */
    private fun getLocalContacts(): List<LocalContactsModel> {
        return getAllContacts(BaseApp.context)
    }

    /**
     * 同步通讯录数据到服务器
     * @param request 通讯录数据
     */
    private fun syncServerContacts(request: ContactsModelReq, onResult: (success: Boolean) -> Unit) {
        LogUtils.i(TAG, "syncServerContacts")
        HttpUtils.postObj(
            BaseApp.context,
            "/user/contacts/sync",
            request,
            object : ResponseListener {
                override fun onSuccess(url: String?, result: String?, vararg extra: Any?) {
                    LogUtils.i(TAG, "syncServerContacts-onSuccess")
                    onResult(true)
                }

                override fun onFailure(
                    url: String?,
                    errorCode: String?,
                    error: String?,
                    result: String?,
                    vararg extra: Any?
                ) {
                    LogUtils.i(TAG, "syncServerContacts-onFailure, $errorCode, $error")
                    onResult(false)
                }
            }
        )
    }

    /**
     * 添加服务器通讯录映射
     */
    @Synchronized
    private fun addServerContacts(contacts: List<LocalContactsModel>) {
        val db = AppDataBase.instance
        contacts.forEach { contact ->
            val contactsData = ContactsData(
                contact.id,
                contact.name,
                contact.email,
                contact.address,
                contact.company,
                contact.birthday
            )
            if (db.contactsDao().query(contactsData.id) == null) {
                db.contactsDao().insert(contactsData)
            } else {
                db.contactsDao().update(contactsData)
            }
            db.contactsPhoneDao().delete(contactsData.id)
            val phoneArr = mutableListOf<ContactsPhoneData>()
            contact.phone_numbers.forEach { phone ->
                phoneArr.add(
                    ContactsPhoneData(
                        0,
                        contact.id,
                        phone
                    )
                )
            }
            db.contactsPhoneDao().insert(*phoneArr.toTypedArray())
        }
    }

    /**
     * 删除服务器通讯录映射
     */
    @Synchronized
    private fun deleteServerContacts(contacts: List<LocalContactsModel>) {
        val contactsDataList = mutableListOf<ContactsData>()
        val db = AppDataBase.instance
        contacts.forEach { contact ->
            val contactsData = ContactsData(
                contact.id,
                contact.name,
                contact.email,
                contact.address,
                contact.company,
                contact.birthday
            )
            contactsDataList.add(contactsData)
        }
        db.contactsDao().delete(*contactsDataList.toTypedArray())
    }

    /**
     * 清空服务器通讯录映射
     */
    private fun clearServerContacts() {
        LogUtils.i(TAG, "清空服务器联系人")
        val db = AppDataBase.instance
        db.contactsDao().delete(*db.contactsDao().getContacts().toTypedArray())
    }

    /**
     * 类型转换
     */
    private fun toContactModelList(models: List<LocalContactsModel>): List<ContactsModel> {
        return models.map {
            ContactsModel(
                it.id,
                it.phone_numbers,
                it.name,
                it.email,
                it.address,
                it.company,
                it.birthday
            )
        }
    }

    /**
     * 上传任务
     */
    private suspend fun upload(ignoreServerContacts: Boolean) {
        if (isRunning || !userInfoManager().isLogin()) return
        // 查询数据库
        // 查询通讯录
        // 运算结果, 分组, 同步
        // 数据库同步结果
        if (!PermissionHelper.hasContactsContactPermission()) {
            return
        }
        isRunning = true

        LogUtils.i(TAG, "ContactUploadWorker: ${Thread.currentThread().name}")

        // 切换账号, 清空服务器通讯录
        val userId = UserInfoManager.getInstance().uid
        val oldUserId =
            SPUtils.getInstance().getString(KEY_CONTACTS_USER_ID, "")
        if (userId != oldUserId) {
            SPUtils.getInstance().putString(KEY_CONTACTS_USER_ID, userId)
            LogUtils.i(TAG, "切换用户: $oldUserId -> $userId")
            clearServerContacts()
        }
        if (ignoreServerContacts) {
            // 忽略服务器数据, 清空服务器通讯录后执行重新上传逻辑, 等待结果后更新服务器通讯录数据映射表
            clearServerContacts()
        }

        val serverContacts = getServerContacts() // 服务器数据库
        var time = SystemClock.elapsedRealtime()
        val localContacts = getLocalContacts() // 本地通讯录
        // Integer division, so 1800 ms is logged as 1 second.
        LogUtils.i(TAG, "获取通讯录耗时: ${(SystemClock.elapsedRealtime() - time) / 1000}秒")

        // The difference relies on LocalContactsModel equality. A contact with a changed field
        // shows up in both lists: its old form is deleted and its new form is added.
        val addContacts = localContacts.minus(serverContacts.toSet()) // 需要增加的
        val delContacts = serverContacts.minus(localContacts.toSet()) // 需要删除的

        LogUtils.i(TAG, "服务器数据条目：${serverContacts.size}")
        LogUtils.i(TAG, "本地数据条目：${localContacts.size}")
        LogUtils.i(TAG, "需要添加的数据：${addContacts.size}")
        LogUtils.i(TAG, "需要删除的数据：${delContacts.size}")

        // 删除改变的
        deleteServerContacts(delContacts)
        // An empty local list, whether there are no contacts or the read yielded nothing, asks the
        // server to drop everything instead of sending per-contact deletes.
        if (localContacts.isEmpty()) {
            // 本地通讯录都没有
            clearRemote()
        } else {
            delTask(delContacts)
        }

        // 新增本地通讯录
        addTask(addContacts)


        // 通知更新
        WecoEventViewModel.getInstance().contactsListRespLiveData.postValue(true)

        isRunning = false
    }

    /**
     * Suspends until the server answers one page. On success it also waits for the mapping write,
     * so the next page is not sent before this one is recorded.
     */
    private suspend fun addTaskItem(
        index: Int,
        localContactsModels: List<LocalContactsModel>
    ) = suspendCancellableCoroutine<Boolean> { task ->
        LogUtils.i(TAG, "$index -> 开始更新")
        LogUtils.i(TAG, "$index -> 开始更新数据：${localContactsModels.size}")
        // 更新数据
        syncServerContacts(
            ContactsModelReq(
                action = ADD,
                contacts = toContactModelList(localContactsModels),
                reset = false
            )
        ) { success ->
            if (success) {
                LogUtils.i(TAG, "$index -> 更新数据成功")
                GlobalScope.launch(Dispatchers.IO) {
                    LogUtils.i(TAG, "$index -> 添加数据到服务器映射表")
                    addServerContacts(localContactsModels)
                    // The guard stops a cancelled or already resumed continuation from being
                    // resumed a second time.
                    if (task.isActive) task.resume(true)
                }
            } else {
                LogUtils.i(TAG, "$index -> 更新数据失败")
                // This always resumes with true, so addTask moves on even when a page fails.
                // Because that page is not written to the mapping, it appears again as "to add" in
                // the next diff.
                if (task.isActive) task.resume(true)
            }
        }
    }

    /**
     * 异步添加
     */
    private suspend fun addTask(addContacts: List<LocalContactsModel>) {
        if (addContacts.isEmpty()) {
            LogUtils.i(TAG, "无需更新")
            return
        }
        LogUtils.i(TAG, "更新数据条目：${addContacts.size}")
        val groupUpdateDataList = groupContacts(addContacts)
        LogUtils.i(TAG, "共分页数：${groupUpdateDataList.size}")
        groupUpdateDataList.forEachIndexed { index, localContactsModels ->
            LogUtils.i(TAG, "$index ---------------- start")
            addTaskItem(index, localContactsModels)
            LogUtils.i(TAG, "$index ---------------- end")
        }
    }

    private suspend fun delTaskItem(
        index: Int,
        localContactsModels: List<LocalContactsModel>
    ) = suspendCancellableCoroutine<Boolean> { task ->
        LogUtils.i(TAG, "$index -> 开始删除")
        LogUtils.i(TAG, "$index -> 开始删除数据：${localContactsModels.size}")
        syncServerContacts(
            ContactsModelReq(
                action = DEL,
                contacts = toContactModelList(localContactsModels),
                reset = false
            )
        ) { success ->
            if (success) {
                LogUtils.i(TAG, "$index -> 数据删除成功")
            } else {
                LogUtils.i(TAG, "$index -> 删除数据失败")
            }
            if (task.isActive) task.resume(true)
        }
    }

    /**
     * 异步删除
     */
    private suspend fun delTask(delContacts: List<LocalContactsModel>) {
        if (delContacts.isEmpty()) {
            LogUtils.i(TAG, "无需删除")
            return
        }
        LogUtils.i(TAG, "删除数据条目：${delContacts.size}")
        val groupDelList = groupContacts(delContacts)
        groupDelList.forEachIndexed { index, localContactsModels ->
            LogUtils.i(TAG, "$index ---------------- start")
            delTaskItem(index, localContactsModels)
            LogUtils.i(TAG, "$index ---------------- end")
        }
    }

    /**
     * 清空数据
     */
    private fun clearRemote() {
        LogUtils.i(TAG, "清空远程数据库")
        syncServerContacts(
            ContactsModelReq(
                action = 1,
                contacts = listOf(),
                reset = true
            )
        ) { }
    }

    /**
     * 同步通讯录信息
     */
    fun syncOnlineContactsInfo() {
        if (syncOnlineRunning) return
        if (!PermissionHelper.hasContactsContactPermission()) {
            return
        }
        if (!userInfoManager().isLogin()) return
        syncOnlineRunning = true
        LogUtils.i(TAG, "开始同步本地通讯录状态")
        val currentVersion =
            SPUtils.getInstance().getString(KEY_CONTACT_LIST_VERSION, "0")
        val req = ContactsListReq(currentVersion, false)
        LogUtils.i(TAG, "开始从服务器同步联系人状态: version=$currentVersion")
        HttpUtils.postObj(
            BaseApp.context,
            "/user/contact/list",
            req,
            object : ResponseListener {
                override fun onSuccess(url: String?, result: String?, vararg extra: Any?) {
                    try {
                        val response: Response<ContactsList>? =
                            JsonUtils.fromResultJson(
                                result,
                                Response::class.java,
                                ContactsList::class.java
                            ) as Response<ContactsList>?
                        if (response != null && response.isSucces()) {
                            val contactsList =
                                response.data
                            LogUtils.i(
                                TAG, "开始从服务器同步联系人状态-开始同步: ${
                                    contactsList.list?.size
                                }"
                            )
                            // 开始同步
                            GlobalScope.launch(Dispatchers.IO) {
                                // The new version is saved before the rows are written. A failure
                                // after this point is not retried with the old version.
                                if (contactsList.list != null) {
                                    // 服务器返回了联系人列表
                                    SPUtils.getInstance().putString(
                                        KEY_CONTACT_LIST_VERSION,
                                        contactsList.version ?: ""
                                    )
                                    val contactOnlineList = mutableListOf<ContactsOnlineData>()
                                    var invite_whatsapp = false
                                    var invite_whatsapp_phone: String = ""
                                    var invite_text = false
                                    var invite_text_phone: String = ""
                                    contactsList.list?.forEach {
                                        // Reset for each entry. If an entry has several invites of
                                        // one kind, the last one wins.
                                        invite_whatsapp = false
                                        invite_whatsapp_phone = ""
                                        invite_text = false
                                        invite_text_phone = ""
                                        if (it == null || it.phone.isNullOrEmpty()) {
                                            return@forEach
                                        }
                                        it.invites?.forEach { invite ->
                                            if (invite?.invite_icon == "whatsapp") {
                                                invite_whatsapp = true
                                                invite_whatsapp_phone = invite.phone ?: ""
                                            } else if (invite?.invite_icon == "text") {
                                                invite_text = true
                                                invite_text_phone = invite.phone ?: ""
                                            }
                                        }
                                        contactOnlineList.add(
                                            ContactsOnlineData(
                                                uid = it.uid ?: "",
                                                nickname = it.nickname ?: "",
                                                originalHeadUrl = it.original_head_url ?: "",
                                                phone = it.phone ?: "",
                                                status = it.status ?: 0,
                                                contactId = it.identity ?: "",
                                                whatsappInviteIcon = invite_whatsapp,
                                                whatsappPhone = invite_whatsapp_phone,
                                                smsInviteIcon = invite_text,
                                                smsPhone = invite_text_phone,
                                                hidden = it.hidden ?: false,
                                                inHallId = it.in_hall_id
                                            )
                                        )
                                    }
                                    var onlineData: ContactsData?
                                    var onlinePhoneData: ContactsOnlineData?
                                    val db = AppDataBase.instance
                                    // Only contacts already in the upload mapping are stored. An
                                    // existing row for the same contact id and phone is replaced.
                                    for (item in contactOnlineList) {
                                        onlineData = db.contactsDao().query(item.contactId)
                                        if (onlineData == null) {
                                            continue
                                        }
                                        onlinePhoneData =
                                            db.contactsOnlineDao().queryOfPhone(
                                                item.contactId,
                                                item.phone
                                            )
                                        if (onlinePhoneData != null) {
                                            db.contactsOnlineDao().delete(onlinePhoneData)
                                        }
                                        db.contactsOnlineDao().insert(item)
                                    }
                                    LogUtils.i(TAG, "在线联系人信息同步成功")
                                    WecoEventViewModel.getInstance()
                                        .contactsListRespLiveData.postValue(true)
                                }
                                GlobalScope.launch(Dispatchers.IO) {
                                    // 检测仅同步在线信息时, 没有数据是否清空了本地通讯录
                                    if (contactsList.list?.isNotEmpty() == true
                                        && getContactsCount(BaseApp.context) == 0
                                    ) {
                                        clearRemote()
                                    }
                                }
                                // No list and no version from the server triggers a full re-upload
                                // that ignores the local mapping.
                                if (contactsList.list == null && contactsList.version == null) {
                                    uploadContacts(true)
                                }
                                // Cleared once the table update above is done. The clear-remote
                                // check runs in its own coroutine and is not awaited.
                                syncOnlineRunning = false
                            }
                        } else {
                            syncOnlineRunning = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        syncOnlineRunning = false
                    }
                }

                override fun onFailure(
                    url: String?,
                    errorCode: String?,
                    error: String?,
                    result: String?,
                    vararg extra: Any?
                ) {
                    LogUtils.i(TAG, "开始从服务器同步联系人状态-失败-$error")
                    syncOnlineRunning = false
                }
            }
        )
    }

    /**
     * 通讯录分组
     */
    private fun groupContacts(contactsList: List<LocalContactsModel>, pageSize: Int = PAGE_SIZE): MutableList<MutableList<LocalContactsModel>> {
        val groupContactList = mutableListOf<MutableList<LocalContactsModel>>()
        var contacts = mutableListOf<LocalContactsModel>()
        run {
            contactsList.forEach {
                contacts.add(it)
                //第一次上传100, 其他页是PAGE_SIZE
                val limit = if (groupContactList.isEmpty()) 100 else pageSize
                if (contacts.size == limit) {
                    groupContactList.add(contacts)
                    contacts = mutableListOf()
                }
            }
        }
        if (contacts.isNotEmpty()) {
            groupContactList.add(contacts)
        }
        return groupContactList
    }


    /**
     * Returns the contact's thumbnail photo, or null when it has none, since decodeStream returns
     * null for a null stream.
     */
    @Throws(Exception::class)
    fun getContactsIcon(context: Context, contactsId: String): Bitmap? {
        return BitmapFactory.decodeStream(
            ContactsContract.Contacts.openContactPhotoInputStream(
                context.contentResolver,
                Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactsId)
            )
        )
    }

    /**
     * Does nothing when contacts permission is missing; `into` is then never called. The photo is
     * decoded on IO and handed to `into` on the main thread, with null on any error.
     */
    fun showContactsIcon(context: Context, contactsId: String, into: (icon: Bitmap?) -> Unit) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 没有通讯录权限
            return
        }
        MainScope().launch(Dispatchers.IO) {

            val bitmap: Bitmap? = try {
                getContactsIcon(context, contactsId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            launch(Dispatchers.Main) {
                into(bitmap)
            }
        }
    }
}
