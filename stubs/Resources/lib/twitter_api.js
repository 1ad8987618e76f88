// Stand-in for /lib/twitter_api.js (Twitter's API and sign-in are not rebuilt): init() signs
// in at once and clear_accesstoken() signs out; while signed in the calls answer through
// params.onSuccess, else through params.onError. statuses_update keeps what it posted.
var TwitterApi = function(params) {
    this.consumerKey = params.consumerKey;
    this.consumerSecret = params.consumerSecret;
    this.oAuthAdapter = { isAuthorized: false };
    this.statuses = [];
};

TwitterApi.prototype = {
    init: function() {
        this.oAuthAdapter.isAuthorized = true;
    },
    clear_accesstoken: function() {
        this.oAuthAdapter.isAuthorized = false;
    },
    answer: function(params, res) {
        if (this.oAuthAdapter.isAuthorized) {
            params.onSuccess(res);
        } else {
            params.onError({ error: 'not authorized' });
        }
    },
    account_verify_credentials: function(params) {
        this.answer(params, { consumerKey: this.consumerKey });
    },
    statuses_update: function(params) {
        if (this.oAuthAdapter.isAuthorized) {
            this.statuses.push(params.status);
        }
        this.answer(params, { text: params.status });
    }
};
