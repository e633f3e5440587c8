/*
 * Describes one downloadable gift package, which is mapped two ways. Fastjson annotations map
 * server JSON keys onto the public fields, and ORMLite annotations persist the object in table
 * tb_gift_info, keyed by goods id. Download progress is stored as the integer status column; the
 * FileStatus field is rebuilt from it on read and written back into it on set. Local paths for the
 * unpacked files and the unzip flag are kept alongside.
 */
package com.android.giftbuilder.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garribex.lib.utils.logger.LogUtils;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_gift_info")
public class GiftInfo implements Serializable {
    /**
     * The JSON key "digest" fills this field, and ORMLite saves it in column remote_md5.
     */
    @JSONField(name = "digest")
    @DatabaseField(columnName = "remote_md5")
    public String REMOTE_MD5;
    @JSONField(name = "packageVersion")
    @DatabaseField(columnName = "package_version")
    public String package_version;
    @JSONField(name = "url")
    @DatabaseField(columnName = "url")
    public String url;

    /**
     * Primary key of the table (id = true), filled from the JSON key goodsId, so the table holds
     * one row per goods id.
     */
    @JSONField(name = "goodsId")
    @DatabaseField(id = true)
    public String id;//商品id
    @JSONField(name = "technologyType")
    @DatabaseField(columnName = "type")
    public int type;//技术类型
    @DatabaseField(columnName = "file_path")
    private String filePath;
    /**
     * Integer form of the download state, matching FileStatus values 1 to 6; the default 1 equals
     * INIT. This column is what persists, not downLoadStatus.
     */
    @DatabaseField(columnName = "status")
    private int status = 1;

    /**
     * Carries no ORMLite annotation, so it is never stored; getDownLoadStatus recomputes it from
     * status.
     */
    private FileStatus downLoadStatus = FileStatus.INIT;
    @DatabaseField(columnName = "isUnzip")
    private boolean isUnzipSuccess;//是否解压成功
    @DatabaseField(columnName = "json_path")
    private String json_Path;
    @DatabaseField(columnName = "svgaName")
    private String svgaName;
    @DatabaseField(columnName = "mp3")
    private String mp3Path;
    @DatabaseField(columnName = "altas_file_Path")
    private String altas_file_path;

    public GiftInfo(String remoteMd5, String package_version, String url, String id, String filePath, int status) {
        REMOTE_MD5 = remoteMd5;
        this.package_version = package_version;
        this.url = url;
        this.id = id;
        this.filePath = filePath;
        this.status = status;
        setStatus(status);
    }

    public GiftInfo() {
    }

    public String getAltas_file_path() {
        return altas_file_path;
    }

    public FileStatus getDownLoadStatus() {
        // Maps each code to its enum constant, so status 5 gives SUCCESS. A code outside 1 to 6
        // matches no case, so the last cached enum value is returned unchanged, which is INIT for
        // a fresh object.
        switch (status) {
            case 1:
                downLoadStatus = FileStatus.INIT;
                break;
            case 2:
                downLoadStatus = FileStatus.PENDDING;
                break;
            case 3:
                downLoadStatus = FileStatus.PAUSE;
                break;
            case 4:
                downLoadStatus = FileStatus.RUNING;
                break;
            case 5:
                downLoadStatus = FileStatus.SUCCESS;
                break;
            case 6:
                downLoadStatus = FileStatus.FAILED;
                break;
        }
        return downLoadStatus;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getJson_Path() {
        return json_Path;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public String getPackage_version() {
        return package_version;
    }

    public String getREMOTE_MD5() {
        return REMOTE_MD5;
    }

    public int getStatus() {
        return status;
    }

    public String getSvgaName() {
        return svgaName;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUnzipSuccess() {
        return isUnzipSuccess;
    }

    public void setAltas_file_path(String altas_file_path) {
        this.altas_file_path = altas_file_path;
    }

    /**
     * Updates the enum, logs the id with the new state, then copies the enum's integer code into
     * status so the persisted column follows; FAILED, for example, sets status to 6. A null
     * argument throws at getValue after the enum field has already changed.
     */
    public void setDownLoadStatus(FileStatus downLoadStatus) {
        this.downLoadStatus = downLoadStatus;
        LogUtils.d("GiftInfo",id+"--"+downLoadStatus);
        status = downLoadStatus.getValue();
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJson_Path(String json_Path) {
        this.json_Path = json_Path;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }


    public void setPackage_version(String package_version) {
        this.package_version = package_version;
    }

    public void setREMOTE_MD5(String REMOTE_MD5) {
        this.REMOTE_MD5 = REMOTE_MD5;
    }

    /**
     * Writes only the integer code and leaves downLoadStatus as it is; getDownLoadStatus brings
     * the enum back in line on its next call.
     */
    public void setStatus(int status) {
        this.status = status;
        LogUtils.d("setStatus",downLoadStatus);
    }

    public void setSvgaName(String svgaName) {
        this.svgaName = svgaName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnzipSuccess(boolean unzipSuccess) {
        isUnzipSuccess = unzipSuccess;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
