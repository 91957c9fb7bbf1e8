/*
 * Carries the recognized fields of one license as plain strings: name, owner, address, business
 * type, composition, code and registration code, registration time, money and valid time. Each
 * field starts as an empty string. It sits under LicenseResult inside LicenseModel and does no
 * parsing or checking.
 */
package ai.sao.miao.free.entity;

public final class LicenseData {
    private String address = "";
    private String business_type = "";
    /**
     * code and registration_code are separate strings; nothing here ties one to the other.
     */
    private String code = "";
    private String composition = "";
    /**
     * money is stored as text, so the caller must parse it before any arithmetic; "" means it was
     * never set.
     */
    private String money = "";
    private String name = "";
    private String owner = "";
    private String registration_code = "";
    /**
     * registration_time and valid_time are unparsed text too, kept exactly as they were set.
     */
    private String registration_time = "";
    private String valid_time = "";

    public final String getAddress() {
        return this.address;
    }

    public final String getBusiness_type() {
        return this.business_type;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getComposition() {
        return this.composition;
    }

    public final String getMoney() {
        return this.money;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final String getRegistration_code() {
        return this.registration_code;
    }

    public final String getRegistration_time() {
        return this.registration_time;
    }

    public final String getValid_time() {
        return this.valid_time;
    }

    /**
     * The setters take any value, null included, and a null then replaces the empty-string
     * default.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setComposition(String composition) {
        this.composition = composition;
    }

    public final void setMoney(String money) {
        this.money = money;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public final void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }

    public final void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }
}
