/*
 * Holds the criteria that InvoiceTableLoader reads to choose which invoices and positions appear
 * in the table: a date range, customer number and name, item code and name, and a paid-only flag.
 * Setters store values without checks.
 */
package dordeto.invoice.table;

import java.util.Date;

/**
 * Filter criteria for the invoice table.
 */
public final class InvoiceFilter {

    private Date startDate;
    private Date endDate;
    private String customerNumber;
    private String customerName;
    private String itemCode;
    private String itemName;
    private boolean paidOnly;

    public InvoiceFilter() {
        // Both dates default to the instant of construction, so until a caller sets a range, only
        // invoice dates between these two instants pass the loader's date test.
        this.startDate = new Date();
        this.endDate = new Date();
        // Empty strings mean no restriction in the loader, which calls isEmpty on every text
        // criterion, so setting null here makes populateTable throw a NullPointerException.
        this.customerNumber = "";
        this.customerName = "";
        this.itemCode = "";
        this.itemName = "";
        this.paidOnly = false;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(Date dateParam) {
        this.startDate = dateParam;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    public final void setEndDate(Date dateParam) {
        this.endDate = dateParam;
    }

    public final String getCustomerNumber() {
        return this.customerNumber;
    }

    public final void setCustomerNumber(String customerNumberParam) {
        this.customerNumber = customerNumberParam;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final void setCustomerName(String customerNameParam) {
        this.customerName = customerNameParam;
    }

    public final String getItemCode() {
        return this.itemCode;
    }

    public final void setItemCode(String itemCodeParam) {
        this.itemCode = itemCodeParam;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final void setItemName(String itemNameParam) {
        this.itemName = itemNameParam;
    }

    public final boolean isPaidOnly() {
        return this.paidOnly;
    }

    public final void setPaidOnly(boolean paidOnlyParam) {
        this.paidOnly = paidOnlyParam;
    }
}
