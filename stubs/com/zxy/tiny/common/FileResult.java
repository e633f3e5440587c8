// Stand-in for Tiny's file result: where the compressed file was written.
package com.zxy.tiny.common;

public class FileResult {
    public boolean success;
    public String outfile;
}
