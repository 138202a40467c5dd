/*
 * Gson type token for ArrayList<InvoiceBean>, used by RequestParamsInterceptor to parse the
 * invoice_list form field.
 */
package app.network;

import com.elbeza.write.melonai.bean.InvoiceBean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class InvoiceListType extends TypeToken<ArrayList<InvoiceBean>> {
    public InvoiceListType() {
    }
}
