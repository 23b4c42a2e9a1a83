/*
 * Pairs a programme commission string with a record string. With no setters, both are fixed by the
 * two-argument constructor; the no-argument constructor leaves them null.
 */
package com.soltadex.omgcampaign.model;

public class ProgrammeSubList {

    private String programCommission;
    private String record;


    public ProgrammeSubList() {
    }

    public ProgrammeSubList(String programCommission, String record) {
        this.programCommission = programCommission;
        this.record = record;
    }

    public String getProgramCommission() {
        return programCommission;
    }

    public String getRecord() {
        return record;
    }


}
