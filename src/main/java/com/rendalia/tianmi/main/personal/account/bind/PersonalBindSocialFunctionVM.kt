/*
 * Loads and uploads the current member's social accounts for the binding screen.
 * getMemberSocialAccount fetches on IO, then on the main thread parses the response's content
 * string into a second SocicalAccountBean, which it publishes through socialBeans. Failures become
 * posted events instead. saveData uploads the three handles and only logs the outcome.
 */
package com.rendalia.tianmi.main.personal.account.bind

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.account.SocicalAccountBean
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.personal.secret.EventBuyBalance
import com.rendalia.tianmi.main.personal.secret.NoAccountDataEvent
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.postEvent

/**
 * Description 本人绑定社交账号
 */
class PersonalBindSocialFunctionVM : ViewModel(){

    /**
     * Holds the bean parsed from the content field, not the raw response, so observers see nothing
     * when content is null or cannot be parsed.
     */
    val socialBeans = MutableLiveData<SocicalAccountBean>()

    fun getMemberSocialAccount(memberId: Int){
        getApi().getMemberSocialAccount(memberId)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<SocicalAccountBean>() {
                    override fun onError(e: Throwable) {
                        // A server error raises an event only for code 4005, and other server
                        // codes are ignored. Any failure that is not a ServerException posts
                        // NoAccountDataEvent.
                        if (e is ServerException) {
                            if (e.code == 4005) {
                                //钻石余额不足
                                postEvent(EventBuyBalance(1))
                            }
                        } else {
                            postEvent(NoAccountDataEvent())
                        }
                    }
                    override fun onNext(t: SocicalAccountBean) {
                        val content = t.content
                        if (content != null) {
                            DebugLog.d("社交账号==" + content)
                            // The response carries its data as a JSON string in content, so it is
                            // parsed a second time; a parse failure returns without posting.
                            val socialBeans = fromJson(content, SocicalAccountBean::class.java) ?: return
                            this@PersonalBindSocialFunctionVM.socialBeans.postValue(socialBeans)
                        }
                    }
                })
    }

    /**
     * 保存数据
     */
    fun saveData(facebook : String?,google:String?,whatsapp:String?){
        // Null handles are sent as empty strings, so all three fields are always submitted.
        getApi().uploadSocialAccount(facebook ?: "", google ?: "", whatsapp ?: "")
                .compose(ApiResultComposeTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                    override fun onError(e: Throwable) {

                        // Nothing reaches the UI on success or failure, and failures other than
                        // ServerException pass without even a log line.
                        if (e is ServerException) {
                            DebugLog.d("社交账号接口提交上报失败")
                        }
                    }

                    override fun onNext(t: ApiResult<*>) {
                        DebugLog.d("社交账号接口提交上报")
                    }
                })

    }
}
