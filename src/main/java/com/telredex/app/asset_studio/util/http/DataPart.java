package com.telredex.app.asset_studio.util.http;

/**
 * One file of a multipart upload: its file name, bytes and MIME type.
 */
public class DataPart {

    private final String fileName;
    private final byte[] content;
    private final String type;

    public DataPart(String fileName, byte[] content, String type) {
        this.fileName = fileName;
        this.content = content;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
