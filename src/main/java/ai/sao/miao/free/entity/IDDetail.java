/*
 * Holds the text fields of one entry in IDResult's list, all strings that start as "" so a fresh
 * instance never returns null from a getter. Setters store the value unchanged, so a null passed
 * in replaces the empty default.
 */
package ai.sao.miao.free.entity;

/**
 * Final class with final accessors; no field is checked or converted, so values such as birthday
 * or timelimit keep whatever text format they were given.
 */
public final class IDDetail {
    private String address = "";
    private String authority = "";
    private String birthday = "";
    private String name = "";
    private String nation = "";
    private String number = "";
    private String sex = "";
    /**
     * side is a free string like the others; nothing here limits it to a set of values.
     */
    private String side = "";
    private String timelimit = "";

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getAuthority() {
        return this.authority;
    }

    public final void setAuthority(String authority) {
        this.authority = authority;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getNation() {
        return this.nation;
    }

    public final void setNation(String nation) {
        this.nation = nation;
    }

    public final String getNumber() {
        return this.number;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final String getSex() {
        return this.sex;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final String getSide() {
        return this.side;
    }

    public final void setSide(String side) {
        this.side = side;
    }

    public final String getTimelimit() {
        return this.timelimit;
    }

    public final void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

}
