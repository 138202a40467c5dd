package app.network;

import com.elbeza.write.melonai.bean.InvoiceBean;

import java.util.ArrayList;

import app.types.ApiObserver;

/**
 * Its type field lets Gson parse the invoice_list JSON list.
 */
class InvoiceListType extends ApiObserver<ArrayList<InvoiceBean>> {
    public InvoiceListType() {
    }
}
