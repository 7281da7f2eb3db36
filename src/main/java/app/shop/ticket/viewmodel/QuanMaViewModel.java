/*
 * Handles one ticket by its ticket number through the TicketRepository singleton. loadQuanMaInfo
 * fetches the ticket's details into quanMaInfo. verifyTicket sends the same number to the use
 * endpoint and publishes the response unchanged on quanMaResult. Each request builds a one-entry
 * map keyed "ticket_no", and views read the results from the two LiveData fields.
 */
package app.shop.ticket.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;
import app.mall.net.TicketRepository;

import android.app.Application;

import com.shop.app.mall.bean.QuanMaInfoBean;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.HashMap;
import java.util.Map;

public class QuanMaViewModel extends BaseViewModel {

    public TicketRepository repository;
    public MutableLiveData<QuanMaInfoBean> quanMaInfo = new MutableLiveData<>();
    /**
     * Typed as Object because the response is passed on without parsing; any value here means the
     * success callback ran.
     */
    public MutableLiveData<Object> quanMaResult = new MutableLiveData<>();


    public QuanMaViewModel(Application application) {
        super(application);
        repository = TicketRepository.getInstance();

    }

    public void loadQuanMaInfo(String ticketNo) {
        Map params = new HashMap();
        params.put("ticket_no", ticketNo);
        // Only a successful lookup updates quanMaInfo; otherwise the previous value stays.
        repository.getTicketInfo(params, new ApiNetResponse<QuanMaInfoBean>(this, true) {
            @Override
            public void onSuccess(QuanMaInfoBean bean) {
                quanMaInfo.setValue(bean);
            }
        });
    }

    public void verifyTicket(String ticketNo){
        Map params = new HashMap();
        params.put("ticket_no", ticketNo);
        repository.useTicket(params, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                // Repeated uses of a ticket each publish their own result, so observers see every
                // response.
                quanMaResult.setValue(result);
            }
        });
    }


}
