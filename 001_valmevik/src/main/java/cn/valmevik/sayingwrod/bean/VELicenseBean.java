/*
 * Serializable holder of one license string, reachable both as a public field and through its
 * getter and setter.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class VELicenseBean implements Serializable {

    public String license;

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
