package ai.sao.miao.free.entity;

import com.google.gson.annotations.SerializedName;

public class DriverLicenseData {

    public String id; //编号
    public String name; //姓名
    public String sex; //性别
    public String country; //国籍
    public String address; //住址
    @SerializedName("class")
    public String cartype; //准驾车型
    public String issue_date; //发证日期
    public String valid_from; //有效期限起
    public String valid_for; //有效期限止
    public String record; //档案编号
    public String birthday; //出生日期
    public String file_id; //文件签号
}
