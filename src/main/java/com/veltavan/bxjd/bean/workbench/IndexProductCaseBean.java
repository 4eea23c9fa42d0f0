/*
 * Carries the data for a consultant's index page. It has a product list, a case list, and two int
 * flags that mark whether each list has more entries than sent. Each Product has company, product
 * and insurance type names and a scheme count. Each Case has a title and a read count. All fields
 * are read only.
 */
package com.veltavan.bxjd.bean.workbench;

import java.util.List;

/**
 * The products and cases of a consultant's index page; the *More flags are 1 when there are more
 * than shown (server JSON).
 */
public class IndexProductCaseBean {

    private List<Product> products;
    private List<Case> cases;
    /**
     * An int and not a boolean. Per the class comment, the value 1 means more products exist, so
     * callers compare with 1.
     */
    private int productsMore;
    private int casesMore;

    public List<Product> getProducts() {
        return products;
    }

    public List<Case> getCases() {
        return cases;
    }

    public int getProductsMore() {
        return productsMore;
    }

    public int getCasesMore() {
        return casesMore;
    }

    public static class Product {

        private String id;
        private String companyName;
        private String productName;
        private String insureType;
        /**
         * A Java int, so it reads 0 if the field was never filled.
         */
        private int schemeNum;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getProductName() {
            return productName;
        }

        public String getInsureType() {
            return insureType;
        }

        public int getSchemeNum() {
            return schemeNum;
        }
    }

    public static class Case {

        private String id;
        private String title;
        /**
         * Also an int that defaults to 0 when not filled.
         */
        private int readCount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getReadCount() {
            return readCount;
        }
    }
}
