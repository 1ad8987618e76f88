// The saved counts: records {name, count, date}, kept as JSON in Ti.App.Properties.
var countModel = function() {
};
