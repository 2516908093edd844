/*
 * Decompresses byte arrays and decodes the result with a charset name that the caller passes in.
 * gunzipToString reads a GZIP stream, and inflate reads raw zlib data through Inflater, which
 * inflateToString then turns into text. On failure these methods print the stack trace and return
 * null instead of throwing. closeQuietly closes streams in finally blocks.
 */
package com.chat.baselibrary.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

public class GzipUtils {

    /**
     * A null argument does nothing. Checked exceptions from close() are swallowed, but a
     * RuntimeException is rethrown to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    public static String gunzipToString(byte[] data, String codeType){
        String result = "";
        GZIPInputStream gzin = null;
        ByteArrayInputStream bis = null;
        try {
            //1.得到字节数组输入流
            int len = Math.max(data.length, 1);
            bis = new ByteArrayInputStream(data);
            //2.得到gzip解,实例的同时,需要传递一个被解压的InputStream对象进行初始化
            gzin = new GZIPInputStream(bis, len);

            ByteArrayOutputStream msg  = new ByteArrayOutputStream();

            byte[] buf = new byte[len];
            //3.循环读取
            int offset = -1;
            // read returns -1 only at the end of the GZIP stream. Each chunk before that is
            // appended to msg.
            while ((offset = gzin.read(buf)) != -1) {
                msg.write(buf,0,offset);
            }
            // An unknown codeType throws UnsupportedEncodingException, which is an IOException, so
            // the method returns null in that case too.
            result = msg.toString(codeType);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }finally {
            closeQuietly(gzin);
            closeQuietly(bis);
        }
        return result;
    }

    /**
     * Inflates zlib data until the end of the stream or until no more input is available. A
     * DataFormatException ends the inflater and returns null.
     */
    public static byte[] inflate(byte[] inputByte) {
        byte[] output=null;
        Inflater inflater=new Inflater();
        int inputLen=inputByte.length;
        inflater.setInput(inputByte,0,inputLen);
        List<Byte> bytes=new ArrayList<>();
        while (!inflater.finished()) {
            // Each pass gets a fresh buffer the size of the input. Output longer than the input is
            // collected over several passes.
            byte[] outBuff = new byte[inputLen];
            try{
                int len=inflater.inflate(outBuff);
                // Zero output while the inflater needs more input or a preset dictionary means no
                // further progress is possible. The loop then stops and returns whatever was
                // inflated so far, which may be empty.
                if (len == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                for (int i=0;i<len;i++) {
                    bytes.add(outBuff[i]);
                }
            } catch (DataFormatException e) {
                e.printStackTrace();
                inflater.end();
                return null;
            }
        }
        // The collected bytes are unboxed one by one into an array of exactly the inflated length.
        output=new byte[bytes.size()];
        int len=bytes.size();
        for (int i=0;i<len;i++) {
            output[i]=bytes.get(i);
        }
        inflater.end();
        return output;
    }

    /**
     * Returns null when inflate fails or when codeType names an unsupported charset.
     */
    public static String inflateToString(byte[] inputByte,String codeType) {
        String str=null;
        byte[] inflate=inflate(inputByte);
        if (inflate!=null) {
            try {
                str=new String(inflate,0,inflate.length,codeType);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return str;
    }


}
