// The saved counts: records {name, count, date}, kept as JSON in Ti.App.Properties.
var countModel = function() {
};

countModel.prototype = {
    getRecords: function() {
        if (!Ti.App.Properties.hasProperty('records')) {
            return [];
        }
        return JSON.parse(Ti.App.Properties.getString('records'));
    },
    save: function(name, count) {
        var records = this.getRecords();
        records.push({ name: name, count: count, date: String(new Date()) });
        Ti.App.Properties.setString('records', JSON.stringify(records));
    },
    remove: function(index) {
        var records = this.getRecords();
        records.splice(index, 1);
        Ti.App.Properties.setString('records', JSON.stringify(records));
    }
};
