/*
 * Serializable group with a name, an id and a list of MemberChildEntity items; reading the list
 * lazily pads it with placeholder children.
 */
package cn.cyteza.mycoupon.ui.bean;

import java.io.Serializable;
import java.util.List;

public class MemberGroupEntity implements Serializable {

    private String c_name;

    private String id;

    private List<MemberChildEntity> benefit;


    /**
     * Once true, getBenefit stops padding, even if setBenefit later swaps in a new list.
     */
    private boolean IsSupplement;


    public MemberGroupEntity(String c_name, List<MemberChildEntity> benefit) {
        this.c_name = c_name;
        this.benefit = benefit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    // Pads the list once with placeholder entries so its size is a multiple of 3
    public List<MemberChildEntity> getBenefit() {
        if(!IsSupplement&&benefit!=null&&benefit.size()!=0) {
            // With 7 items, 7 % 3 is 1, so 2 placeholders are added to reach 9; the list is
            // changed in place and must accept add.
            int n = benefit.size() %3;
            if (n != 0) {
                int n3 = 3 - n;
                for (int i = 0; i < n3; i++) {
                    benefit.add(new MemberChildEntity(true));
                }
            }
            IsSupplement=true;
        }
        return benefit;
    }

    public void setBenefit(List<MemberChildEntity> benefit) {
        this.benefit = benefit;
    }
}
