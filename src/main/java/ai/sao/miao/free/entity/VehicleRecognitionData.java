/*
 * Carries the recognized fields of one vehicle record as plain strings: owner, address, number,
 * model, type, character, vin, engine, dates, weights, capacity, size, tractive tonnage, file id
 * and remarks. Each field starts as an empty string. It sits under VehicleRecognitionResult inside
 * VehicleRecognitionModel. Nothing here parses the values, converts units or cross-checks them.
 */
package ai.sao.miao.free.entity;

public final class VehicleRecognitionData {
    private String address = "";
    /**
     * approved_weight, equip_weight, total_weight and tractive_tonnage are held as text exactly as
     * set, so add or compare them only after parsing.
     */
    private String approved_weight = "";
    /**
     * capacity and size are strings too; size is kept as a single value, not split into parts.
     */
    private String capacity = "";
    private String character = "";
    private String engine = "";
    private String equip_weight = "";
    /**
     * issue_date and register_date stay unparsed text; the caller must parse their format before
     * ordering them.
     */
    private String issue_date = "";
    private String model = "";
    /**
     * number, model and engine are each kept as single strings, with no format enforced on them.
     */
    private String number = "";
    private String owner = "";
    private String register_date = "";
    /**
     * remarks is free text and stays empty when nothing was set.
     */
    private String remarks = "";
    private String size = "";
    private String total_weight = "";
    private String tractive_tonnage = "";
    private String type = "";
    /**
     * vehicle_file_id and vin are separate strings; nothing here links them or validates them.
     */
    private String vehicle_file_id = "";
    private String vin = "";

    public final String getAddress() {
        return this.address;
    }

    public final String getApproved_weight() {
        return this.approved_weight;
    }

    public final String getCapacity() {
        return this.capacity;
    }

    public final String getCharacter() {
        return this.character;
    }

    public final String getEngine() {
        return this.engine;
    }

    public final String getEquip_weight() {
        return this.equip_weight;
    }

    public final String getIssue_date() {
        return this.issue_date;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final String getRegister_date() {
        return this.register_date;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getTotal_weight() {
        return this.total_weight;
    }

    public final String getTractive_tonnage() {
        return this.tractive_tonnage;
    }

    public final String getType() {
        return this.type;
    }

    public final String getVehicle_file_id() {
        return this.vehicle_file_id;
    }

    public final String getVin() {
        return this.vin;
    }

    /**
     * The setters accept null without any check; a null replaces the empty-string default and is
     * then returned by the getter.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setApproved_weight(String approved_weight) {
        this.approved_weight = approved_weight;
    }

    public final void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public final void setCharacter(String character) {
        this.character = character;
    }

    public final void setEngine(String engine) {
        this.engine = engine;
    }

    public final void setEquip_weight(String equip_weight) {
        this.equip_weight = equip_weight;
    }

    public final void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }

    public final void setTractive_tonnage(String tractive_tonnage) {
        this.tractive_tonnage = tractive_tonnage;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setVehicle_file_id(String vehicle_file_id) {
        this.vehicle_file_id = vehicle_file_id;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }
}
