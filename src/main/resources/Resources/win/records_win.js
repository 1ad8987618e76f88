var window = Ti.UI.currentWindow;

var recordsTable = Ti.UI.createTableView({ top: 0, left: 0, right: 0, bottom: 0, data: [] });
window.add(recordsTable);

// detail view
var detailView = Ti.UI.createView({ backgroundColor: '#58a6f3', top: 0, left: 0, right: 0, bottom: 0, visible: false });
var detailName = Ti.UI.createLabel({ top: '10dp', height: '30dp', text: '' });
var detailCount = Ti.UI.createLabel({ top: '50dp', height: '60dp', text: '' });
var detailDate = Ti.UI.createLabel({ top: '120dp', height: '30dp', text: '' });
detailView.add(detailName);
detailView.add(detailCount);
detailView.add(detailDate);
window.add(detailView);

var records = [];

function fillRecords() {
    // app.js makes the model; nav_win run standalone opens this window without one
    records = Ti.App.myCountModel ? Ti.App.myCountModel.getRecords() : [];
    var rows = [];
    for (var i = 0; i < records.length; i++) {
        rows.push({ title: records[i].name + ': ' + records[i].count, hasChild: true });
    }
    recordsTable.data = rows;
}

recordsTable.addEventListener('click', function(e) {
    var record = records[e.index];
    detailName.text = record.name;
    detailCount.text = String(record.count);
    detailDate.text = record.date;
    detailView.show();
    window.showView = 'recordDetail';
});

Ti.App.addEventListener('hideRecordDetail', function() {
    detailView.hide();
    window.showView = null;
});
Ti.App.addEventListener('resumeRecordsWin', fillRecords);
window.addEventListener('open', fillRecords);
