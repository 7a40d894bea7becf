/*
 * Holds identifiers, hardware traits and emulator-check results for one device, keyed by deviceId.
 * Most fields start as empty strings or "FALSE" flags and are filled in by callers.
 * copyCheckEmulatorInfo pulls the check-related fields from another instance. toString renders
 * every field as a labelled line, and equality and hashing look only at deviceId.
 */
package com.fenrivel.android.avatalk.base.utils.security

// Container for emulator checking module
    data class DeviceInfo(var deviceId: String) {
        var sensorNumber: Int= 0
        var userAppNumber: Int= 0
        var afID: String? = ""
        var deviceIdType: String? = ""
        var deviceSubId: String? = ""
        var deviceFingerprint: String? = ""
        var deviceFingerprintStable: String? = ""
        var hardware: String? = ""
        var flavor: String? = ""
        var model: String? = ""
        var manufacturer: String? = ""
        var board: String? = ""
        var platform: String? = ""
        var baseBand: String? = ""
        /**
         * Capability flags are stored as text that defaults to "FALSE", not as Booleans, so
         * callers must compare the strings.
         */
        var supportCamera: String = "FALSE"
        var supportCameraFlash: String = "FALSE"
        var supportBluetooth: String = "FALSE"
        var hasLightSensor: String = "FALSE"
        var cgroupResult: String? = ""
        var suspectCount: Int = 0
        // 模拟器检查结果
        var root: String = "FALSE"
        /**
         * copyCheckEmulatorInfo does not copy emulator, so this field keeps its own value after a
         * copy.
         */
        var emulator: String = "FALSE"
        var emulatorReason: String? = ""
        var deviceToken: String? = ""
        var pushType: String? = ""

        /**
         * Copies the hardware, sensor count, app count, capability, cgroup, suspect-count, root
         * and reason fields from checkResult. It leaves deviceId, afID, deviceIdType, deviceSubId,
         * both fingerprints, emulator, deviceToken and pushType untouched.
         */
        fun copyCheckEmulatorInfo(checkResult: DeviceInfo) {//DeviceInfo checkResult包含了模拟器检查的所有检查参数
            hardware = checkResult.hardware
            flavor = checkResult.flavor
            model = checkResult.model
            manufacturer = checkResult.manufacturer
            board = checkResult.board
            platform = checkResult.platform
            baseBand = checkResult.baseBand
            sensorNumber = checkResult.sensorNumber
            userAppNumber = checkResult.userAppNumber
            supportCamera = checkResult.supportCamera
            supportCameraFlash = checkResult.supportCameraFlash
            supportBluetooth = checkResult.supportBluetooth
            hasLightSensor = checkResult.hasLightSensor
            cgroupResult = checkResult.cgroupResult
            // Newlines in the copied cgroup text become semicolons, so "a\nb" becomes "a;b" and
            // the value stays on one line. A null value stays null.
            cgroupResult?.let {
                cgroupResult = cgroupResult?.replace("\n", ";")
            }
            suspectCount = checkResult.suspectCount
            root = checkResult.root
            emulatorReason = checkResult.emulatorReason
        }

        /**
         * Each field goes on its own CRLF-separated line as name = value, and null fields print as
         * "null". The last line, for pushType, uses a single space instead of " = ".
         */
        override fun toString(): String {
            return StringBuffer("DeviceInfo：")
                .append("\r\n").append("afID").append(" = ").append(afID)
                .append("\r\n").append("deviceId").append(" = ").append(deviceId)
                .append("\r\n").append("deviceIdType").append(" = ").append(deviceIdType)
                .append("\r\n").append("deviceSubId").append(" = ").append(deviceSubId)
                .append("\r\n").append("deviceFingerprint").append(" = ").append(deviceFingerprint)
                .append("\r\n").append("deviceFingerprintStable").append(" = ").append(deviceFingerprintStable)
                .append("\r\n").append("hardware").append(" = ").append(hardware)
                .append("\r\n").append("flavor").append(" = ").append(flavor)
                .append("\r\n").append("model").append(" = ").append(model)
                .append("\r\n").append("manufacturer").append(" = ").append(manufacturer)
                .append("\r\n").append("board").append(" = ").append(board)
                .append("\r\n").append("platform").append(" = ").append(platform)
                .append("\r\n").append("baseBand").append(" = ").append(baseBand)
                .append("\r\n").append("sensorNumber").append(" = ").append(sensorNumber)
                .append("\r\n").append("userAppNumber").append(" = ").append(userAppNumber)
                .append("\r\n").append("supportCamera").append(" = ").append(supportCamera)
                .append("\r\n").append("supportCameraFlash").append(" = ").append(supportCameraFlash)
                .append("\r\n").append("supportBluetooth").append(" = ").append(supportBluetooth)
                .append("\r\n").append("hasLightSensor").append(" = ").append(hasLightSensor)
                .append("\r\n").append("cgroupResult").append(" = ").append(cgroupResult)
                .append("\r\n").append("suspectCount").append(" = ").append(suspectCount)
                .append("\r\n").append("root").append(" = ").append(root)
                .append("\r\n").append("emulator").append(" = ").append(emulator) // 是否模拟器
                .append("\r\n").append("reference for judging").append(" = ").append(emulatorReason)
                .append("\r\n").append("deviceToken for push").append(" = ").append(deviceToken)
                .append("\r\n").append("on push channel").append(" ").append(pushType)
                .toString()
        }

        /**
         * Two instances are equal whenever their deviceId matches, whatever the other fields hold.
         * This is the same result the data class default gives, since deviceId is its only
         * constructor property.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeviceInfo) return false

            if (deviceId != other.deviceId) return false

            return true
        }

        /**
         * Hashing only deviceId keeps this consistent with equals. Changing deviceId after the
         * object is stored in a HashSet or used as a map key would make that entry unreachable.
         */
        override fun hashCode(): Int {
            return deviceId.hashCode()
        }
    }
