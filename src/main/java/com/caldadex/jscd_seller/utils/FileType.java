package com.caldadex.jscd_seller.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件类型: tells an image's extension from its first bytes.
 */
public final class FileType {

    private FileType() {
    }

    /**
     * Reads the whole stream into memory and closes it.
     */
    public static ByteArrayInputStream toByteArrayInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        try {
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    /**
     * Returns "jpg", "png", "gif" or "bmp" from the magic bytes, or null when none matches. The
     * stream is reset afterwards.
     */
    public static String getFileType(ByteArrayInputStream in) {
        byte[] head = new byte[8];
        in.mark(0);
        int n = in.read(head, 0, head.length);
        in.reset();
        if (n >= 3 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8 && (head[2] & 0xff) == 0xFF) {
            return "jpg";
        }
        if (n >= 8 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G'
                && head[4] == 0x0D && head[5] == 0x0A && head[6] == 0x1A && head[7] == 0x0A) {
            return "png";
        }
        if (n >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return "gif";
        }
        if (n >= 2 && head[0] == 'B' && head[1] == 'M') {
            return "bmp";
        }
        return null;
    }
}
