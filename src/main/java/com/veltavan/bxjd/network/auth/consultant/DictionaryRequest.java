/*
 * Fetches dictionary data of one type: setDictionaryType stores the type and createRequest passes
 * it to ConsultantApi.getDictionary.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.consultant.DictionaryResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 获取字典数据
 */
public class DictionaryRequest extends TokenRefreshRequest<DictionaryResult> {

    private ConsultantApi api = new ConsultantApi();
    private String dictionaryType;

    public void setDictionaryType(String dictionaryType) {
        this.dictionaryType = dictionaryType;
    }

    @Override
    protected Observable<DictionaryResult> createRequest() {
        // The type is read at call time, so it must be set first or null is passed.
        return api.getDictionary(dictionaryType);
    }
}
