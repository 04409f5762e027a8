/*
 * Extends BaseModel with a single list of Tiaozao items, exposed through getData and setData.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

public class RsTiaozao  extends BaseModel implements Serializable {
    private List<Tiaozao> data;

    public List<Tiaozao> getData() {
        return data;
    }

    public void setData(List<Tiaozao> data) {
        this.data = data;
    }
}
