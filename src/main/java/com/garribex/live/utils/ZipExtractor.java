package com.garribex.live.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.compressors.CompressorException;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

/**
 * Extracts added zip files under one output path. The three lists run in parallel: index i of each
 * describes one added zip.
 */
public class ZipExtractor {

    /**
     * the source collection
     */
    protected List<String> sourcePaths = new ArrayList<>();

    /**
     * the target collection
     */
    protected List<String> targetNames = new ArrayList<>();

    /**
     * whether keep the parent folder
     */
    protected List<Boolean> keepParentFlags = new ArrayList<>();

    /**
     * the outputPath
     */
    protected String outputPath;

    /**
     * The target name is empty, so this zip is extracted straight into the output folder.
     */
    public ZipExtractor(String zipFilePath, String outputFolderPath) {
        add(zipFilePath, "");
        setOutputPath(outputFolderPath);
    }

    /**
     * Adds a zip file and the folder under the output path it is extracted to.
     *
     * <p>If archive name is an empty string, the content is extracted
     * directly into the output path.</p>
     *
     * @param sourcePath  zip file that will be extracted
     * @param archiveName folder under the output path
     * @return this instance
     */
    public ZipExtractor add(String sourcePath, String archiveName) {
        return addEntry(sourcePath, archiveName, false);
    }

    /**
     * Adds a zip file, the folder under the output path it is extracted to
     * and whether a further folder named after the zip file is used.
     *
     * <p>If archive name is an empty string, the content is extracted
     * directly into the output path.</p>
     *
     * @param sourcePath   zip file that will be extracted
     * @param archiveName  folder under the output path
     * @param keepFileName whether to extract into a folder named after the zip file
     * @return this instance
     */
    public ZipExtractor addEntry(String sourcePath, String archiveName, boolean keepFileName) {
        // All three lists must grow together, because extract reads them by the same index.
        sourcePaths.add(sourcePath);
        targetNames.add(archiveName);
        keepParentFlags.add(keepFileName);
        return this;
    }

    /**
     * Extracts every added zip file that exists.
     *
     * @throws IOException if I/O error occurs
     */
    public void extract() throws IOException, ArchiveException, CompressorException {
        // Only the output path is checked. A null, empty or whitespace-only path fails before any
        // zip is opened.
        if (outputPath == null || outputPath.trim().length() <= 0) {
            throw new IOException("the outputFilePath can't be empty");
        }

        String sourcePath;
        String targetName;
        int pathCount = sourcePaths.size();
        boolean keepParent;
        for (int i = 0; i < pathCount; i++) {
            sourcePath = sourcePaths.get(i);
            targetName = targetNames.get(i);
            keepParent = keepParentFlags.get(i);
            File source = new File(sourcePath);
            // A source file that does not exist is skipped without any error.
            if (source.exists()) {
                String prefix = outputPath;
                // Exactly one separator joins the output path and the target name, e.g. "/out" +
                // "maps" gives "/out/maps".
                if (!prefix.endsWith(File.separator)) {
                    prefix += File.separator;
                }
                // Leading separators are stripped so the target stays below the output path, e.g.
                // "/maps/" becomes "maps". An empty target leaves just the prefix.
                while (targetName.startsWith(File.separator)) {
                    targetName = targetName.substring(1);
                }
                while (targetName.endsWith("/")) {
                    targetName = targetName.substring(0, targetName.length() - 1);
                }
                String outputFilePath = prefix + targetName;
                // One more folder level, built from the source file name, is appended under the
                // target.
                if (keepParent) {
                    String sourceFileName = FilenameUtils.getBaseName(source.getName());
                    outputFilePath = outputFilePath + File.separator + sourceFileName;
                }
                ZipArchiveInputStream zipFile = null;
                try {
                    BufferedInputStream buffIn = new BufferedInputStream(
                            new FileInputStream(source));
                    zipFile = new ZipArchiveInputStream(buffIn);
                    ArchiveEntry entry;
                    // The archive is read as a stream, so each entry is visited once, in stored
                    // order.
                    while ((entry = zipFile.getNextEntry()) != null) {
                        if (entry.isDirectory()) {
                            File entryDir = resolveEntry(outputFilePath, entry.getName());
                            entryDir.mkdirs();
                            continue;
                        }
                        File fileOutput = resolveEntry(outputFilePath, entry.getName());
                        // Parent folders are made here because a file entry may come before its
                        // directory entry, or have none at all.
                        if (!fileOutput.getParentFile().exists()) {
                            fileOutput.getParentFile().mkdirs();
                        }
                        BufferedOutputStream bufferedOutputStream = null;
                        try {
                            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(fileOutput));
                            IOUtils.copy(zipFile, bufferedOutputStream);
                        } finally {
                            if (bufferedOutputStream != null) {
                                bufferedOutputStream.close();
                            }
                        }
                    }
                } finally {
                    // Closing the zip stream also closes the buffered and file streams beneath it.
                    if (zipFile != null) {
                        zipFile.close();
                    }
                }
            }
        }
    }

    /**
     * Rejects entry names such as "../x" whose canonical path leaves baseDir. Comparing against
     * basePath plus a separator stops "/out/mapsX" from counting as inside "/out/maps".
     */
    private static File resolveEntry(String baseDir, String entryName) throws IOException {
        File entryFile = new File(baseDir, entryName);
        String basePath = new File(baseDir).getCanonicalPath();
        String entryPath = entryFile.getCanonicalPath();
        if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
            throw new IOException("entry is outside of the target dir: " + entryName);
        }
        return entryFile;
    }

    /**
     * Sets the output path of file.
     *
     * @param outputPath the output path
     */
    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }
}
