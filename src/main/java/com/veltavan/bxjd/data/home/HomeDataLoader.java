/*
 * Loads the home page in one request and turns the response into a HomeData snapshot for the
 * callback. The request runs as a TokenRefreshRequest over HomeApi. On success, HomeData's
 * constructor converts the raw HomeBean once into the banner, live-class, class and counselor
 * values. On failure, the error message is shown as a toast before onFailure. With no callback
 * set, either outcome is dropped.
 */
package com.veltavan.bxjd.data.home;

import android.content.Context;

import io.reactivex.Observable;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.utils.ToastUtils;
import com.veltavan.bxjd.bean.counselor.GoodCounselorItem;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.OperationalViewModel;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.HomeBean;
import com.veltavan.bxjd.network.result.main.HomeResult;

import java.util.List;

/**
 * 首页数据：banner、直播、公开课、优质顾问
 */
public class HomeDataLoader {

    public interface HomeDataCallback {
        void onSuccess(HomeData data);

        void onFailure();
    }

    /**
     * Every field is final and filled once in the constructor, and the getters return those values
     * as they are.
     */
    public static class HomeData {
        private final List<OperationalViewModel> banners;
        private final ClassroomViewModel liveClassroom;
        private final List<ClassroomViewModel> classrooms;
        private final List<GoodCounselorItem> counselors;

        HomeData(HomeBean bean) {
            // Conversion happens here, on the thread that delivers the reply, not when the getters
            // are called.
            banners = OperationalViewModel.parseFromDataBanner(bean.getBanner());
            // The live class on air or coming next comes first; none leaves it null.
            liveClassroom = bean.getOnline() == null || bean.getOnline().isEmpty()
                    ? null : ClassroomViewModel.parseFromData(bean.getOnline().get(0));
            classrooms = ClassroomViewModel.parseFromData(bean.getClassroom());
            // The counselor list is stored as getConsultant returns it and is not turned into view
            // models.
            counselors = bean.getConsultant();
        }

        public List<OperationalViewModel> getBanners() {
            return banners;
        }

        public ClassroomViewModel getLiveClassroom() {
            return liveClassroom;
        }

        public List<ClassroomViewModel> getClassrooms() {
            return classrooms;
        }

        public List<GoodCounselorItem> getCounselors() {
            return counselors;
        }
    }

    private final Context context;
    private final HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    private HomeDataCallback callback;

    public HomeDataLoader(Context context) {
        this.context = context;
    }

    public void setCallback(HomeDataCallback callback) {
        this.callback = callback;
    }

    public void load() {
        new TokenRefreshRequest<HomeResult>() {
            @Override
            protected Observable<HomeResult> createRequest() {
                return RepositoryUtils.handleResponse(api.getHome());
            }
        }.execute(new ResultCallback<HomeResult>() {
            @Override
            public void onNext2(HomeResult response) {
                // response.data goes straight into the HomeData constructor, and the callback
                // field is read at reply time.
                if (callback != null) callback.onSuccess(new HomeData(response.data));
            }

            @Override
            public void onError2(Throwable throwable) {
                // The toast comes before the callback check, so it shows even when no callback is
                // set.
                ToastUtils.showToast(context, throwable.getMessage());
                if (callback != null) callback.onFailure();
            }
        });
    }
}
