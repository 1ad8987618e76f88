var window = Ti.UI.currentWindow;

var settingRows = [
    { title: 'Twitter', view: 'twitter', hasChild: true },
    { title: 'Delete items', view: 'deleteItems', hasChild: true },
    { title: 'Sound', view: 'soundSetting', hasChild: true },
    { title: 'Count figures', view: 'countFigureSetting', hasChild: true }
];
var settingTable = Ti.UI.createTableView({ top: 0, left: 0, right: 0, bottom: 0, data: settingRows });
window.add(settingTable);

function createSettingView() {
    var view = Ti.UI.createView({ backgroundColor: '#a9a9a9', top: 0, left: 0, right: 0, bottom: 0, visible: false });
    window.add(view);
    return view;
}

// Twitter view
var twitterView = createSettingView();
var twitterLabel = Ti.UI.createLabel({ top: '10dp', height: '30dp', text: '' });
var connectBtn = Ti.UI.createButton({ top: '50dp', left: '10dp', width: '120dp', height: '40dp', title: 'Connect' });
var disconnectBtn = Ti.UI.createButton({ top: '50dp', right: '10dp', width: '120dp', height: '40dp', title: 'Disconnect' });
twitterView.add(twitterLabel);
twitterView.add(connectBtn);
twitterView.add(disconnectBtn);

// delete items view
var deleteView = createSettingView();
var deleteTable = Ti.UI.createTableView({ top: 0, left: 0, right: 0, bottom: 0, data: [] });
deleteView.add(deleteTable);

// sound view
var soundView = createSettingView();
var soundSwitch = Ti.UI.createSwitch({ top: '10dp', value: Ti.App.Properties.getBool('sound') });
soundView.add(soundSwitch);

// count figures view
var countFigureView = createSettingView();
var countFigureField = Ti.UI.createTextField({
    top: '10dp',
    left: '10dp',
    width: '100dp',
    height: '40dp',
    value: String(Ti.App.Properties.getInt('countFigure') || 1)
});
countFigureView.add(countFigureField);

var settingViews = {
    twitter: twitterView,
    deleteItems: deleteView,
    soundSetting: soundView,
    countFigureSetting: countFigureView
};

function refresh() {
    twitterLabel.text = Ti.App.myTwClient.isPermitApp ? 'Connected to Twitter' : 'Not connected to Twitter';
    var records = Ti.App.myCountModel.getRecords();
    var rows = [];
    for (var i = 0; i < records.length; i++) {
        rows.push({ title: records[i].name + ': ' + records[i].count });
    }
    deleteTable.data = rows;
}

function showSettingView(name) {
    refresh();
    // showTwitterView can come while another view is still open from before a tab change
    if (window.showView) {
        settingViews[window.showView].hide();
    }
    settingViews[name].show();
    window.showView = name;
}

function hideSettingView(name) {
    return function() {
        settingViews[name].hide();
        window.showView = null;
    };
}

settingTable.addEventListener('click', function(e) {
    showSettingView(settingRows[e.index].view);
});

connectBtn.addEventListener('click', function() {
    Ti.App.Properties.setBool('permitTwitter', true);
    Ti.App.myTwClient.twInit();
    Ti.App.fireEvent('setAppPermit');
    refresh();
});

disconnectBtn.addEventListener('click', function() {
    Ti.App.myTwClient.twDisconnect();
    refresh();
});

deleteTable.addEventListener('click', function(e) {
    Ti.App.myCountModel.remove(e.index);
    refresh();
});

soundSwitch.addEventListener('change', function(e) {
    Ti.App.Properties.setBool('sound', e.value);
});

countFigureField.addEventListener('change', function(e) {
    if (/^[0-9]+$/.test(e.value) && parseInt(e.value, 10) >= 1) {
        Ti.App.Properties.setInt('countFigure', parseInt(e.value, 10));
    }
});

Ti.App.addEventListener('showTwitterView', function() {
    showSettingView('twitter');
});
Ti.App.addEventListener('hideTwitterView', hideSettingView('twitter'));
Ti.App.addEventListener('hideDeleteItemView', hideSettingView('deleteItems'));
Ti.App.addEventListener('hideSoundSettingView', hideSettingView('soundSetting'));
Ti.App.addEventListener('hideCountFigureSettingView', hideSettingView('countFigureSetting'));
Ti.App.addEventListener('resumeSettingWin', refresh);
