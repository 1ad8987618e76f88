var window = Ti.UI.currentWindow;

var nameField = Ti.UI.createTextField({
    top: '20dp',
    left: '10dp',
    right: '10dp',
    height: '40dp',
    hintText: 'name',
    value: ''
});
var startBtn = Ti.UI.createButton({ top: '70dp', width: '100dp', height: '40dp', title: 'Start' });
window.add(nameField);
window.add(startBtn);

// count-up view
var countupView = Ti.UI.createView({ backgroundColor: '#f07157', top: 0, left: 0, right: 0, bottom: 0, visible: false });
var nameLabel = Ti.UI.createLabel({ top: '10dp', height: '30dp', text: '' });
var countLabel = Ti.UI.createLabel({ top: '50dp', height: '60dp', text: '' });
var plusBtn = Ti.UI.createButton({ top: '120dp', width: '200dp', height: '80dp', title: '+1' });
var saveBtn = Ti.UI.createButton({ top: '210dp', left: '10dp', width: '100dp', height: '40dp', title: 'Save' });
var tweetBtn = Ti.UI.createButton({ top: '210dp', right: '10dp', width: '100dp', height: '40dp', title: 'Tweet' });
countupView.add(nameLabel);
countupView.add(countLabel);
countupView.add(plusBtn);
countupView.add(saveBtn);
countupView.add(tweetBtn);
window.add(countupView);

// Twitter view
var twitterView = Ti.UI.createView({ backgroundColor: '#f07157', top: 0, left: 0, right: 0, bottom: 0, visible: false });
var tweetField = Ti.UI.createTextField({ top: '20dp', left: '10dp', right: '10dp', height: '80dp', value: '' });
var postBtn = Ti.UI.createButton({ top: '110dp', width: '100dp', height: '40dp', title: 'Post' });
twitterView.add(tweetField);
twitterView.add(postBtn);
window.add(twitterView);

var counter = { name: '', count: 0 };

function showCount() {
    var text = String(counter.count);
    while (text.length < Ti.App.Properties.getInt('countFigure')) {
        text = '0' + text;
    }
    countLabel.text = text;
}

function closeCountup() {
    countupView.hide();
    window.showView = null;
}

function saveCounter() {
    Ti.App.myCountModel.save(counter.name, counter.count);
    closeCountup();
}

startBtn.addEventListener('click', function() {
    if (!nameField.value) {
        return;
    }
    counter.name = nameField.value;
    counter.count = 0;
    nameLabel.text = counter.name;
    showCount();
    countupView.show();
    window.showView = 'countup';
});

plusBtn.addEventListener('click', function() {
    counter.count++;
    showCount();
    if (Ti.App.Properties.getBool('sound')) {
        Ti.Media.beep();
    }
});

saveBtn.addEventListener('click', saveCounter);

tweetBtn.addEventListener('click', function() {
    if (!Ti.App.myTwClient.isPermitApp) {
        Ti.App.fireEvent('showTwitterSetting');
        return;
    }
    tweetField.value = counter.name + ': ' + counter.count;
    countupView.hide();
    twitterView.show();
    window.showView = 'twitter';
});

postBtn.addEventListener('click', function() {
    Ti.App.myTwClient.twApi.statuses_update({
        status: tweetField.value,
        onSuccess: function(res) {
            Ti.API.info('tweeted ' + res.text);
        },
        onError: function(res) {
            Ti.API.info('tweet failed ' + res.error);
        }
    });
});

Ti.App.addEventListener('saveCounter', saveCounter);
Ti.App.addEventListener('hideCountup', closeCountup);
Ti.App.addEventListener('hideTwitter', function() {
    twitterView.hide();
    countupView.show();
    window.showView = 'countup';
});
Ti.App.addEventListener('resumeCountWin', showCount);
