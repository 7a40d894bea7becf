/*
 * Runs shell commands and reads Android system properties through one shared instance. getProperty
 * calls android.os.SystemProperties.get by reflection and returns null if anything fails. exec
 * starts "sh", writes the command to its input, reads the output, waits for the shell to finish
 * and destroys it.
 */
package com.fenrivel.android.avatalk.base.utils.security;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 命令执行工具
 */
public class CommandUtil {
    
    private CommandUtil() {

    }
    
    /**
     * The holder class is only initialised on the first call, so the single instance is created
     * lazily and only once, under the JVM's class-initialisation rules.
     */
    public static final CommandUtil getSingleInstance(){
        return SingletonHolder.INSTANCE;
    }
    
    private static class SingletonHolder{
        private final static CommandUtil INSTANCE = new CommandUtil();
    }
    
    /**
     * 获取系统属性
     */
    public String getProperty(String property) {
        String result = null;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method systemProperties_get = systemProperties.getMethod("get", new Class[] { String.class, });
            // get is static, so the receiver is null. Any Throwable, such as a missing class or
            // method, is swallowed and leaves the result null.
            Object value = systemProperties_get.invoke(null, new Object[] { property });
            if (value != null) {
                result = (String) value;
            }
        } catch (Throwable e) {
        }
        return result;
    }
    
    /**
     * 执行命令并返回执行结果
     */
    public String exec(String com) {
        Process proc = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        String result = null;
        try {
            proc = Runtime.getRuntime().exec("sh");// 可以使用默认的/bin/sh，也可以使用其他
            bos = new BufferedOutputStream(proc.getOutputStream());
            bis = new BufferedInputStream(proc.getInputStream());
            // The shell is told to send its stderr to /dev/null first, so only stdout reaches bis.
            bos.write("exec 2>/dev/null\n".getBytes());
            bos.write(com.getBytes());
            bos.write('\n');
            bos.flush();
            // Closing stdin gives the shell end-of-input, so it exits after the one command.
            // Without this the reads and waitFor would block.
            bos.close();
            result = getStrFromBufferInputSteam(bis);
            // Draining what is left keeps the process from stalling on a full output pipe before
            // waitFor.
            while (bis.read() != -1) {
            }
            proc.waitFor();// 非常重要，等待执行完成
        } catch (Exception e) {
            // Any failure returns null, which is distinct from "" for a command with no output;
            // the finally block still closes the streams and destroys the process.
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (proc != null) {
                proc.destroy();
            }
        }
        return result;
    }
    
    /**
     * Reads 512-byte chunks and stops at the first read shorter than the buffer. For example, 700
     * bytes arriving together come back as 512 + 188, but any output that arrives after a short
     * read is not included.
     */
    private static String getStrFromBufferInputSteam(BufferedInputStream bis) {
        if (null == bis) {
            return "";
        }
        byte[] buffer = new byte[512];
        StringBuilder builder = new StringBuilder();
        int c = 0;
        try {
            while ((c = bis.read(buffer)) > 0) {
                String s = new String(buffer, 0, c);
                builder.append(s);
                if (c < buffer.length) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

}
