package com.live.fox.utils

import app.state.UserConfig
import app.ui.AppContextHolder
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object FileUtils {


    @JvmStatic
    fun clearCache() {
        val cacheFile = AppContextHolder.getContext().cacheDir
        if (cacheFile != null && cacheFile.exists()) {
            if (cacheFile.isDirectory) {
                val files = cacheFile.listFiles()
                if (files != null && files.isNotEmpty()) {
                    for (file in files) {
                        if (file.isFile) {
                            if (!file.delete()) {
                                return
                            }
                        } else if (file.isDirectory) {
                            if (!deleteRecursive(file)) {
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun deleteRecursive(dir: File): Boolean {
        if (!dir.exists()) {
            // 文件或目录不存在，直接返回成功
            return true
        }
        if (!dir.isDirectory) {
            // 如果不是目录，则直接返回false
            return false
        }

        // 获取目录中的所有文件和子目录
        val files = dir.listFiles()

        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    // 删除文件
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    // 递归删除子目录
                    if (!deleteRecursive(file)) {
                        return false
                    }
                }
            }
        }

        // 删除当前目录
        return dir.delete()
    }

    /**
     * The grouping separator follows the default locale. Any "." produced is turned into ",". For
     * example, a German locale gives "1.234" and this returns "1,234".
     */
    @JvmStatic
    fun formatNumber(value: Long): String {
        val pattern = "#,###"
        val decimalFormat = DecimalFormat(pattern)
        val number = decimalFormat.format(value)
        if (number.contains(".")) {
            return number.replace(".", ",")
        }
        return number
    }


    /**
     * Locale.US gives "," grouping. For example, 1234567 becomes "1,234,567".
     */
    @JvmStatic
    fun formatNumberUs(value: Long): String {
        val pattern = "#,###"
        val format = DecimalFormat(pattern)
        val symbols = DecimalFormatSymbols(Locale.US)
        format.decimalFormatSymbols = symbols
        val number = format.format(value)
        if (number.contains(".")) {
            return number.substring(0, number.indexOf("."))
        }
        return number
    }

    private var lastClickTime: Long = 0
    /**
     * Any call within 800 ms of the last accepted call returns true and does not reset the timer.
     * The state is shared across the whole app.
     */
    fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastClickTime) < 800) {
            return true
        }

        lastClickTime = currentTime
        return false
    }


    /**
     * The fraction is cut off, not rounded away. For example, 1234.99 formats as "1,234.99" and
     * returns "1,234". The 0.00 pattern rounds first, so 9.999 gives "10".
     */
    @JvmStatic
    fun formatMoney(money: Double): String {
        val ware_house = UserConfig.baseInfo
        val pattern = "#,##0.00"
        val format = DecimalFormat(pattern)
        val symbols = DecimalFormatSymbols(Locale.US)
        format.decimalFormatSymbols = symbols
        var number = format.format(money)
        if (number.contains(".")) {
            number = number.substring(0, number.indexOf("."))
        }
        return number
    }

    @JvmStatic
    /** [formatMoney] for an amount given as text; text that is not a number is returned as is. */
    fun formatMoneyText(money: String): String = money.toDoubleOrNull()?.let { formatMoney(it) } ?: money

    @JvmStatic
    fun formatWholeNumber(money: Long): String {
        val ware_house = UserConfig.baseInfo
        var number = formatNumberUs(money)
        return number
    }

    @JvmStatic
    fun getIntegerPart(input: String): String {
        val ware_house = UserConfig.baseInfo
        // Strings in exponent form are returned unchanged, so "1.5E3" is not cut to "1".
        if (input.contains(".")&&!input.contains("E")) {
            val parts = input.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            return parts[0]
        }
        return input
    }

    @Throws(IOException::class)
    fun extractEntry(
        targetFile: File, extractedFiles: MutableList<File>, zipFile: ZipFile,
        zipEntry: ZipEntry, entryName: String
    ): Boolean {
        // The entry name is appended without cleanup. The containment check below rejects names
        // like "../x" that resolve outside targetFile.
        val entryFile = File(targetFile.toString() + File.separator + entryName)
        if (!isInsideDirectory(targetFile, entryFile)) {
            // entry resolves to a path outside the target folder
            return false
        }
        // Each file is recorded before it is created, so the list also holds paths whose
        // extraction later failed.
        extractedFiles.add(entryFile)

        if (!zipEntry.isDirectory) {
            // this entry is a file
            var existsOrCreated = false
            if (entryFile.exists()) {
                // this file is already exists
                existsOrCreated = entryFile.isFile
            } else {
                // until now, this file is not exists
                // ensure its parent folder is exists

                // if its parent is not folder, mark failed and do nothing
                val entryFileParentFile = entryFile.parentFile ?: return false

                var parentExistsOrCreated =
                    if (entryFileParentFile.exists())
                    // if it is exists, check it is folder
                        entryFileParentFile.isDirectory
                    else
                    // if it is not exists, create it
                        entryFileParentFile.mkdirs() // when successfully

                if (!parentExistsOrCreated) {
                    // parent is not exists, and can not create new folder
                    return false // mark as failed
                }

                // now, parent file must be folder
                try {
                    existsOrCreated = entryFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            if (!existsOrCreated) {
                // can not exists, and can not create new file
                return false
            }


            // write it
            BufferedInputStream(zipFile.getInputStream(zipEntry)).use { inputStream ->
                BufferedOutputStream(FileOutputStream(entryFile)).use { os ->
                    val buf = ByteArray(8192)
                    var readLength: Int
                    while (inputStream.read(buf).also { readLength = it } != -1) {
                        os.write(buf, 0, readLength)
                    }
                }
            }
        } else {
            // mkdirs when it is a folder, mark has completed
            return if (entryFile.exists()) {
                // file name is exists
                // is a directory, ignore and continue
                // is a file, return false, because it not a expect zip file
                entryFile.isDirectory
            } else {
                // until now, there is no e file at path, mkdirs
                entryFile.mkdirs()
            }
        }

        // check failed if continue is false in loops
        return true
    }

    @Throws(IOException::class)
    private fun isInsideDirectory(baseDir: File, file: File): Boolean {
        // Canonical paths resolve ".." and symbolic links before the comparison. The separator
        // suffix stops "/a/bc" from matching base "/a/b".
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return filePath == basePath || filePath.startsWith(prefix)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun unzip(zipPath: String?, targetPath: String?) {
        val zipFile = if (zipPath.isNullOrBlank()) null else File(zipPath)
        val targetFile = if (targetPath.isNullOrBlank()) null else File(targetPath)

        // A null or blank path makes this a no-op rather than an error.
        if (zipFile == null || targetFile == null) return

        val extractedFiles: MutableList<File> = ArrayList()
        // The archive is never closed here, and extraction stops at the first entry that fails.
        val zipArchive = ZipFile(zipFile)

        // 解压文件
        val entries = zipArchive.entries()
        while (entries.hasMoreElements()) {
            val zipEntry = entries.nextElement()
            val entryName = zipEntry.name
            // 解压条目
            val success = extractEntry(
                targetFile, extractedFiles, zipArchive, zipEntry,
                entryName
            )
            if (!success) {
                break // 停止解压
            }
        }
    }

    /** A profit amount with two decimals: 1234.5 gives "1,234.50". */
    @JvmStatic
    fun formatProfit(profit: Double): String = formatAmount(profit)

    /** A cash amount with two decimals: 1234.5 gives "1,234.50". */
    @JvmStatic
    fun formatCash(cash: Double): String = formatAmount(cash)

    /** A coin amount in western grouping with two decimals: 1234.5 gives "1,234.50". */
    fun westMoney(amount: Double): String = formatAmount(amount)

    @JvmStatic
    fun formatAmount(amount: Double): String {
        val format = DecimalFormat("#,##0.00")
        val symbols = DecimalFormatSymbols(Locale.US)
        format.decimalFormatSymbols = symbols
        val number = format.format(amount)
        return number
    }

    /**
     * The output always shows ".00". For example, 1234 becomes "1,234.00".
     */
    @JvmStatic
    fun formatAmountLong(amount: Long): String {
        val format = DecimalFormat("#,##0.00")
        val symbols = DecimalFormatSymbols(Locale.US)
        format.decimalFormatSymbols = symbols
        val number = format.format(amount)
        return number
    }

}
