/*
 * awaitResult fills a fresh Li.j_2 and hands the receiver to closeFinally in every outcome, along
 * with any thrown error; registerCallback wraps the callback in e.H_2 and registers it by tag when
 * one is given.
 */
package app.ride.routes

/**
 * 新しい Li.j_2 に内容を書き込んで返す
 * - 成功・失敗にかかわらず最後にレシーバーをクローズする
 */
suspend fun L5.v_2.awaitResult(): Li.j_2 {
    var failure: Throwable? = null
    try {
        val resultHolder = Li.j_2()
        a.f(resultHolder)
        return resultHolder
    } catch (e: Throwable) {
        // This is stored so that closeFinally receives the error that is being rethrown.
        failure = e
        throw e
    } finally {
        closeFinally(this, failure)
    }
}

/**
 * コールバックを登録する
 * - tag 非null: tag に紐づけて登録
 * - tag=null: コールバックのみで登録
 */
fun e.G_2.registerCallback(
    tag: e.m_2? = null,
    callback: (Any?) -> Unit
) {
    val wrapped = e.H_2(0, callback)
    if (tag != null) {
        a(tag, wrapped)
        return
    }
    b(wrapped)
}
