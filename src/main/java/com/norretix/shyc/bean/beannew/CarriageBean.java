/*
 * Holds one record made of an id, dispatch start and end strings, and two lists of nested rows.
 * Distance rows each carry start and end distance strings and a numeric amount. Price rows each
 * carry start and end price strings and a numeric price. No method computes over these rows:
 * callers fill and read them through the setters and getters, and toString renders the whole tree
 * by calling each row's own toString through the lists.
 */
package com.norretix.shyc.bean.beannew;

import java.util.List;

public class CarriageBean {
    private String id;

    private String dispatch_start;

    private String dispatch_end;

    /**
     * Both lists start as null and stay null until a setter is called; toString then prints the
     * word null for them.
     */
    private List<carriageDistance> carriageDistanceList;

    private List<carriagePriceList> carriagePriceList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDispatch_start() {
        return dispatch_start;
    }

    public void setDispatch_start(String dispatch_start) {
        this.dispatch_start = dispatch_start;
    }

    public String getDispatch_end() {
        return dispatch_end;
    }

    public void setDispatch_end(String dispatch_end) {
        this.dispatch_end = dispatch_end;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this bean.
     */
    public List<com.norretix.shyc.bean.beannew.CarriageBean.carriageDistance> getCarriageDistanceList() {
        return carriageDistanceList;
    }

    public void setCarriageDistanceList(List<com.norretix.shyc.bean.beannew.CarriageBean.carriageDistance> carriageDistanceList) {
        this.carriageDistanceList = carriageDistanceList;
    }

    public List<com.norretix.shyc.bean.beannew.CarriageBean.carriagePriceList> getCarriagePriceList() {
        return carriagePriceList;
    }

    public void setCarriagePriceList(List<com.norretix.shyc.bean.beannew.CarriageBean.carriagePriceList> carriagePriceList) {
        this.carriagePriceList = carriagePriceList;
    }

    @Override
    public String toString() {
        // Each list is rendered by List.toString, which calls every row's toString, giving for
        // example carriagePriceList=[carriagePriceList{id='1', ...}].
        return "CarriageBean{" +
                "id='" + id + '\'' +
                ", dispatch_start='" + dispatch_start + '\'' +
                ", dispatch_end='" + dispatch_end + '\'' +
                ", carriageDistanceList=" + carriageDistanceList +
                ", carriagePriceList=" + carriagePriceList +
                '}';
    }

    /**
     * Non-static inner class, so every instance needs an enclosing CarriageBean and is created as
     * outer.new carriageDistance().
     */
    public class carriageDistance{

        private String id;

        /**
         * The distance bounds are plain text; nothing here parses them or checks that start is
         * below end.
         */
        private String start_distance;

        private String end_distance;

        /**
         * Primitive double, so an unset amount reads as 0.0 rather than null.
         */
        private double carriage_amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStart_distance() {
            return start_distance;
        }

        public void setStart_distance(String start_distance) {
            this.start_distance = start_distance;
        }

        public String getEnd_distance() {
            return end_distance;
        }

        public void setEnd_distance(String end_distance) {
            this.end_distance = end_distance;
        }

        /**
         * Autoboxes the primitive field, so the returned Double is never null; a row never given
         * an amount returns 0.0.
         */
        public Double getCarriage_amount() {
            return carriage_amount;
        }

        public void setCarriage_amount(double carriage_amount) {
            this.carriage_amount = carriage_amount;
        }

        @Override
        public String toString() {
            // The amount is printed inside quotes like the strings, for example
            // carriage_amount='12.5'.
            return "carriageDistance{" +
                    "id='" + id + '\'' +
                    ", start_distance='" + start_distance + '\'' +
                    ", end_distance='" + end_distance + '\'' +
                    ", carriage_amount='" + carriage_amount + '\'' +
                    '}';
        }
    }
    /**
     * Also a non-static inner class, created only through an existing CarriageBean as outer.new
     * carriagePriceList().
     */
    public class carriagePriceList{

        private String id;

        /**
         * Like the distance bounds, the price bounds are unparsed text with no ordering check.
         */
        private String start_price;

        private String end_price;

        private double price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStart_price() {
            return start_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public String getEnd_price() {
            return end_price;
        }

        public void setEnd_price(String end_price) {
            this.end_price = end_price;
        }

        /**
         * Returns a boxed copy of a primitive, so the value is 0.0 when it was never set and never
         * null.
         */
        public Double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        @Override
        public String toString() {
            return "carriagePriceList{" +
                    "id='" + id + '\'' +
                    ", start_price='" + start_price + '\'' +
                    ", end_price='" + end_price + '\'' +
                    ", price='" + price + '\'' +
                    '}';
        }
    }
}
