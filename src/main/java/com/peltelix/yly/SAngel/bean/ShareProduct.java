/*
 * Holds one shared product row: an int id, generic name, name, manufacturer, UPStatus and
 * prescription type. It is built in one step through the six-argument constructor and changed
 * afterwards through setters. It has no Parcel support and no no-argument constructor.
 */
package com.peltelix.yly.SAngel.bean;

public class ShareProduct {

    /*
    "Id",
    "GenericName",
    "Name",
    "Manufacturer",
    "UPStatus",
    "PrescriptionType"
     */

    private int Id;
    private String GenericName;
    private String Name;
    private String Manufacturer;
    private int UPStatus;
    private int PrescriptionType;

    /**
     * Arguments map to fields in declaration order, with ints in positions one, five and six.
     * UPStatus and PrescriptionType are both int, so swapping them at a call site still compiles
     * and silently stores each in the other field.
     */
    public ShareProduct(int Id, String GenericName, String Name, String Manufacturer, int UPStatus, int PrescriptionType){
        this.Id = Id;
        this.GenericName = GenericName;
        this.Name = Name;
        this.Manufacturer = Manufacturer;
        this.UPStatus = UPStatus;
        this.PrescriptionType = PrescriptionType;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getGenericName() {
        return GenericName;
    }

    public void setGenericName(String genericName) {
        GenericName = genericName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public int getUPStatus() {
        return UPStatus;
    }

    public void setUPStatus(int UPStatus) {
        this.UPStatus = UPStatus;
    }

    public int getPrescriptionType() {
        return PrescriptionType;
    }

    public void setPrescriptionType(int prescriptionType) {
        PrescriptionType = prescriptionType;
    }
}
