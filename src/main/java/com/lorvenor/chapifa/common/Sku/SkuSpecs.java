/*
 * Holds a product's spec data: a map from combination key to sku model, and an ordered list of
 * attribute groups, each with its selectable members. Both collections start empty and are
 * returned by reference, so callers fill them in place through the getters. Each member carries a
 * status that SkuTagAdapter turns into a text color.
 */
package com.lorvenor.chapifa.common.Sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuSpecs {

    private Map<String, BaseSkuModel> skuMap=new HashMap<>();
    private List<AttributeGroup> skuList=new ArrayList<>();


    public List<AttributeGroup> getSkuList() {
        return skuList;
    }

    public Map<String, BaseSkuModel> getSkuMap() {
        return skuMap;
    }

    public static class AttributeGroup {

        private String name;//属性组名称

        private List<AttributeMember> members = new ArrayList<>();

        public List<AttributeMember> getMembers() {
            return members;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class AttributeMember {

            private int attributeGroupId;//属性组id
            private int attributeMemberId;//属性id
            private String name;//属性名
            /**
             * SkuTagAdapter maps 0, 1 and 2 to three text colors. The field starts at the int
             * default 0, and this class has no setter for it.
             */
            private int status;//显示状态，决定标签文字颜色

            public AttributeMember(int attributeGroupId, int attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Two members are equal when name, group id and member id all match; status is
             * ignored. A non-member argument gives false, and a member argument with a null name
             * throws NullPointerException. List methods such as contains and indexOf rely on this
             * comparison.
             */
            @Override
            public boolean equals(Object obj) {
                if (!(obj instanceof AttributeMember)) {
                    return false;
                } else {
                    AttributeMember member = (AttributeMember) obj;
                    return (member.getName().equals(name) && member.getAttributeGroupId() == attributeGroupId
                            && member.getAttributeMemberId() == attributeMemberId);
                }
            }

            @Override
            public String toString() {
                return "AttributeMembersEntity{" +
                        "attributeGroupId=" + attributeGroupId +
                        ", attributeMemberId=" + attributeMemberId +
                        ", name='" + name + '\'' +
                        ", status=" + status +
                        '}';
            }
        }
    }

}
